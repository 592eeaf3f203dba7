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

    void selectOption(String s, int option);

    void updateOption(String s, int option);
}
