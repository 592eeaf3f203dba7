/*
 * Wraps one specialisation string in an immutable object.
 */
package com.meltalin.link.model;

public final class Specialisation {
    /**
     * This is the only state; it is fixed at construction.
     */
    private final String specialisation;

    public Specialisation(String specialisation) {
        this.specialisation = specialisation;
    }

    public final String getSpecialisation() {
        return this.specialisation;
    }
}
