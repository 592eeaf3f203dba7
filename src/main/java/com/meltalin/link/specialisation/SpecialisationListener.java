package com.meltalin.link.specialisation;

/**
 * Receives row selections from SpecialisationViewModel, with the selected text and its adapter
 * position.
 */
public interface SpecialisationListener {

    /**
     * Callback method used to notify the listener that a specialisation has been selected.
     * @param specialisation - The specialisation.
     * @param position - The position of the specialisation in the adapter.
     *
     */
    public void onSpecialisationSelected(String specialisation, int position);

}
