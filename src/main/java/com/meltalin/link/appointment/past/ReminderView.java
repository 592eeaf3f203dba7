package com.meltalin.link.appointment.past;

/**
 * View contract for reminders: notices, progress, results, retry, dismiss and errors.
 */
public interface ReminderView {
    void showNotice(String notice);

    void hideProgress();

    void handleResult(g.b.c.a result);

    void onRetry();

    void onDismiss();

    void showError(String error);
}
