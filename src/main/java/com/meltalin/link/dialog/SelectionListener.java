/*
 * Callback reporting a selection as an id and its value.
 */
package com.meltalin.link.dialog;

public interface SelectionListener {
    void onSelectionChanged(String id, String value);
}
