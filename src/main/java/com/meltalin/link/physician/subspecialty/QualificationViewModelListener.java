/*
 * Receives a tapped row's qualification text first, then its list position.
 */
package com.meltalin.link.physician.subspecialty;

public interface QualificationViewModelListener {
    void onSpecialisationSelected(String qualification, int position);
}
