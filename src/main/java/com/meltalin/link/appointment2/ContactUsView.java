package com.meltalin.link.appointment2;

import app.ui.BaseActivity;

/**
 * View side of the contact-us screen: progress, result handling, retry, dismiss and
 * option choices.
 */
public interface ContactUsView {
    void hideProgress();

    void handleResult(BaseActivity result);

    void onRetry();

    void onDismiss();

    void selectOption(String messageCode, int option);

    void updateOption(String message, int option);
}
