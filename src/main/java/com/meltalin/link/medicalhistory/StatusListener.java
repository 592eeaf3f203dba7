package com.meltalin.link.medicalhistory;

import app.ui.BaseActivity;

/**
 * Screen callbacks of the medical history form: no-network dialog, progress, unlocking the text
 * for editing, and the way on to the patient profile.
 */
public interface StatusListener {
    void showDialog();

    void dismissDialog();

    void showProgress(BaseActivity activity);

    void hideProgress();

    void enableCursor();

    void navigateToPatientProfile();
}
