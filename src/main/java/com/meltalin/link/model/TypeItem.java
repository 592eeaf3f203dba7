/*
 * Wraps one type string in an immutable object.
 */
package com.meltalin.link.model;

public final class TypeItem {
    private final String type;

    public TypeItem(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
