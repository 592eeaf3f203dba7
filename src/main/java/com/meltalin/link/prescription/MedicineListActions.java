/*
 * Callbacks for the medicine list screen: add, remove a position, cancel.
 */
package com.meltalin.link.prescription;

public interface MedicineListActions {

    void onAddMedicine();

    void onRemove(int position);

    void onCancel();
}
