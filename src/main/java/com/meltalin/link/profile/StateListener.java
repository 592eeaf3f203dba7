/*
 * Receives a chosen state code with its list position, as StateViewModel.confirmSelection sends
 * it.
 */
package com.meltalin.link.profile;

public interface StateListener {
   void onStateSelected(String stateCode, int position);
}
