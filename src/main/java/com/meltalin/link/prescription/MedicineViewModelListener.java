/*
 * Receives edit and delete taps from MedicineViewModel with the row position.
 */
package com.meltalin.link.prescription;

public interface MedicineViewModelListener {

    void onEdit(int position);

    void onDelete(int position);
}
