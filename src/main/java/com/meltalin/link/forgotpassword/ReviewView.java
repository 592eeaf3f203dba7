package com.meltalin.link.forgotpassword;

import app.ui.BaseActivity;

/**
 * View contract of the forgot password screen (ForgotPasswordViewModel): field messages, the
 * no-network dialog, the loader and the step to code verification.
 */
public interface ReviewView {
    void showFieldError(String message, int field);

    void clearFieldError(String messageCode, int field);

    void openVerification(String selectedCode, String emailId, String restMode);

    void requestPermission();

    void cancelPermissionRequest();

    void showLoader(BaseActivity activity);

    void hideLoader();
}
