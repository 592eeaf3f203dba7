/*
 * Receives the medication id when a MedicationListViewModel row is selected.
 */
package com.meltalin.link.triage2;

public interface MedicationListViewModelListener {

    void onMedicationSelected(String medicationId);
}
