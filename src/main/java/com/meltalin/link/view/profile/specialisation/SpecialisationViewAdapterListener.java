/*
 * Callback receiving a chosen specialisation's text and its row position.
 */
package com.meltalin.link.view.profile.specialisation;

public interface SpecialisationViewAdapterListener {
    void onSpecialisationSelected(String specialisation, int position);
}
