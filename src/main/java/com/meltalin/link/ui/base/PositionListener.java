/*
 * Callback reporting a list position; the patient adapter calls it when its last row binds.
 */
package com.meltalin.link.ui.base;

public interface PositionListener {
    void onPositionReached(int position);
}
