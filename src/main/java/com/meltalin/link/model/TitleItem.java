/*
 * Wraps one title string in an immutable object.
 */
package com.meltalin.link.model;

public final class TitleItem {
    private final String title;

    public TitleItem(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }
}
