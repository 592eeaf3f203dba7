package com.meltalin.link.invite.presenter;

import app.ui.BaseActivity;

/**
 * View contract of the invite participant screen (InviteParticipantPresenter): field messages,
 * the loader, the no-network dialog and the appointment opened once the invitation is sent.
 */
public interface ProfileView {
    void showFieldError(String message, int field);

    void clearFieldError(String messageCode, int field);

    void showLoader(BaseActivity activity);

    void hideLoader();

    void requestPermission();

    void cancelPermissionRequest();

    void openAppointmentDetail(String appointmentId);
}
