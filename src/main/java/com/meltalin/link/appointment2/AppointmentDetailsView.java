package com.meltalin.link.appointment2;

/**
 * View side of the appointment details screen: progress, result handling, retry, dismiss and
 * option choices.
 */
public interface AppointmentDetailsView {
    void hideProgress();

    void handleResult(g.b.c.a result);

    void onRetry();

    void onDismiss();

    void selectOption(String s, int option);

    void updateOption(String s, int option);
}
