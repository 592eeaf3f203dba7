package com.meltalin.link.prescription;

/**
 * Screen actions for a prescription: save, finish, edit entries and cancel.
 */
public interface PrescriptionActions {
    void onSave();

    void onFinish();
    void onSelectionChanged(g.b.c.a baseActivity);



    void onCancel();

    void onAddNew();

    void onDelete();
}
