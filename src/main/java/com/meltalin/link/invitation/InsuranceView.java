package com.meltalin.link.invitation;

import app.ui.BaseActivity;

/**
 * View contract of the invite screen (InviteParticipantViewModel): field messages, progress, the
 * no-network dialog and the appointment opened once the invitation is sent.
 */
public interface InsuranceView {
    void showFieldError(String message, int fieldCode);

    void clearFieldError(String messageCode, int fieldCode);

    void showProgress(BaseActivity activity);

    void hideProgress();

    void showDialog();

    void hideDialog();

    void openAppointmentDetail(String appointmentId);
}
