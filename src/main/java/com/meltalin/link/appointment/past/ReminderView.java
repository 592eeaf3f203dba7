package com.meltalin.link.appointment.past;

import app.ui.BaseActivity;

/**
 * View contract of the past appointments list (PastAppointmentsViewModel): loading, keyboard,
 * no-internet state, errors, and opening an appointment.
 */
public interface ReminderView {
    void showLoading();

    void hideLoading();

    void hideKeyboard(BaseActivity activity);

    void showNoInternet();

    void openAppointment(String appointmentId);

    void showError(String error);
}
