/*
 * Callback reporting a changed value together with the id it belongs to.
 */
package com.meltalin.link.ui.base;

public interface ValueListener {
    void onValueChanged(String id, String value);
}
