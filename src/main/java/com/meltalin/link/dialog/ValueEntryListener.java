/*
 * Callback reporting an entered value together with the id it belongs to.
 */
package com.meltalin.link.dialog;

public interface ValueEntryListener {
    void onValueEntered(String id, String value);
}
