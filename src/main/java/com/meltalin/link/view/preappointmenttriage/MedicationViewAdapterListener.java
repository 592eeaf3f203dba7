/*
 * Receives the id of the medication picked in the medication list.
 */
package com.meltalin.link.view.preappointmenttriage;

public interface MedicationViewAdapterListener {
  void onMedicationSelected(String medicationId);
}
