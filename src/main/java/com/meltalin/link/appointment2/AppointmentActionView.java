package com.meltalin.link.appointment2;

import app.ui.BaseActivity;

/**
 * View contract of the invite-patient form: the success close, progress, the no-internet dialog
 * (attachToActivity shows it, detachFromActivity dismisses it) and per-field errors.
 */
public interface AppointmentActionView {
    void closeAppointment();

    void hideProgress();

    void showProgress(BaseActivity activity);

    void attachToActivity();

    void detachFromActivity();

    void showFieldError(String message, int field);

    void clearFieldError(String messageCode, int field);
}
