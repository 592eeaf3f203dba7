/*
 * Contract a form screen implements: saving entered credentials, showing errors and alerts,
 * showing results, details or success over an activity, clearing fields, opening a screen, going
 * back, hiding loading and continuing.
 */
package com.meltalin.link.f.meeting;

import android.content.Context;

import app.ui.BaseActivity;

public interface FormView {
    void saveCredentials(String userName, String password, String phone_number, String email);

    void showError(String message);

    void showAlert(String title, String body, String email);

    void openScreen(Context context);

    void clearFields();

    void showResult(BaseActivity baseActivity);

    void showDetails(BaseActivity baseActivity);

    void showSuccess(BaseActivity baseActivity);

    void navigateBack();

    void hideLoading();

    void onContinue();
}
