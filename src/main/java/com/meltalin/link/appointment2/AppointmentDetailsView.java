package com.meltalin.link.appointment2;

import app.ui.BaseActivity;

/**
 * View side of the appointment details screen: progress, result handling, retry, dismiss and
 * option choices.
 */
public interface AppointmentDetailsView {
    void hideProgress();

    void handleResult(BaseActivity result);

    void onRetry();

    void onDismiss();

    void selectOption(String messageCode, int option);

    void updateOption(String message, int option);
}
