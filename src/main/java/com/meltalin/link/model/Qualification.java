/*
 * Wraps one qualification string in an immutable object.
 */
package com.meltalin.link.model;

/**
 * Holds nothing but the string it is given; a null value is stored as it is.
 */
public final class Qualification {
    private final String qualification;

    public Qualification(String qualification) {
        this.qualification = qualification;
    }

    public final String getQualification() {
        return this.qualification;
    }
}
