package com.meltalin.link.appointment.past;

import app.ui.BaseActivity;

/**
 * View contract for the past-appointments list: opening a detail, progress, the no-internet
 * dialog (attachToActivity shows it, detachFromActivity is its counterpart) and errors.
 */
public interface ReminderView {
    void openAppointmentDetail(String appointmentId);

    void hideProgress();

    void showProgress(BaseActivity activity);

    void attachToActivity();

    void detachFromActivity();

    void showError(String error);
}
