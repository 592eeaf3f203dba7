/*
 * Callback receiving a tapped state code and its row position.
 */
package com.meltalin.link.ui.adapters;

public interface StateCodeAdapterListener {
    void onStateClicked(String stateCode, int selectedPosition);
}
