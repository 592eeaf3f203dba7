package com.meltalin.link.appointment2;

import app.ui.BaseActivity;

/**
 * View side of the contact-us screen: progress, result handling, retry, dismiss and
 * field errors.
 */
public interface ContactUsView {
    void hideProgress();

    void handleResult(BaseActivity result);

    void onRetry();

    void onDismiss();

    void clearFieldError(String messageCode, int fieldNumber);

    void showFieldError(String message, int fieldNumber);
}
