/*
 * Callbacks for a prescription screen: save, finish, selection, cancel, offline, back navigation.
 */
package com.meltalin.link.prescription;

import app.ui.BaseActivity;

public interface PrescriptionActions {
    void onSave();

    void onFinish();
    void onSelectionChanged(BaseActivity baseActivity);



    void onCancel();

    void onNoInternet();

    void onNavigateBackOrCancel();
}
