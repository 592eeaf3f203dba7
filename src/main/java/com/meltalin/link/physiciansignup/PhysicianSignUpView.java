package com.meltalin.link.physiciansignup;

import app.ui.BaseActivity;

import java.io.File;

/**
 * View contract of the physician sign-up screen (PhysicianSignUpViewModel): progress, the
 * no-internet dialog, field messages, the document image picker and upload, and the step to
 * verification once the account is created.
 */
public interface PhysicianSignUpView {
    void showProgressBar(BaseActivity activity);

    void hideProgressBar();

    void showNoInternetError();

    void hideNoInternetError();

    void onBackClicked();

    void openImagePicker();

    void showFieldError(String messageCode, int fieldId);

    void setFieldMessage(String message, int fieldId);

    void onFileUploaded(File file);

    void onSignUpCompleted(String patientUserId, String firstName, String lastName, String email,
                           String selectedCode, String phone);
}
