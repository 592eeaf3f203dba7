package com.meltalin.link.patientprofile;

import app.ui.BaseActivity;

/**
 * View contract of the patient profile editor (PatientProfileViewModel): field messages, the
 * no-network dialog, the loader, and the verification step for a changed phone number.
 */
public interface UpdateListener {
    void showFieldError(String message, int type);

    void clearFieldError(String messageCode, int type);

    void showDialog();

    void hideDialog();

    void showLoader(BaseActivity activity);

    void hideLoader();

    void goBack();

    void openVerification(String patientUserId, String firstName, String lastName, String email,
                          String gender, String dateOfBirth, String selectedCode, String phone);
}
