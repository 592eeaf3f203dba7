/*
 * Pairs a status string with a second value string, both immutable after construction.
 */
package com.meltalin.link.model;

public final class Status {
    private final String status;
    private final String statusValue;

    /**
     * The two strings are stored independently; nothing checks that they match.
     */
    public Status(String status, String statusValue) {
        this.status = status;
        this.statusValue = statusValue;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getStatusValue() {
        return this.statusValue;
    }
}
