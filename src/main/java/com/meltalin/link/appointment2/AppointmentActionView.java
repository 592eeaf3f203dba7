package com.meltalin.link.appointment2;

/**
 * View contract for acting on an appointment: closing it, results, retry and options.
 */
public interface AppointmentActionView {
    void closeAppointment();

    void hideProgress();

    void handleResult(g.b.c.a result);

    void onRetry();

    void onDismiss();

    void selectOption(String s, int option);

    void updateOption(String s, int option);
}
