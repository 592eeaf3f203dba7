package com.meltalin.link.appointment2;

import app.ui.BaseActivity;

import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel;

/**
 * View contract for appointment list actions: opening a detail, joining a meeting, details or
 * summary display, progress (handleResult shows it), the no-internet dialog (onRetry shows it,
 * onDismiss dismisses it) and errors.
 */
public interface AppointmentDetailsActionView {
    void openAppointmentDetail(String appointmentId);
    /**
     * Starts the meeting as the physician (StartCallActivity).
     */
    void onVideoCallRequested(AppointmentRecordModel appointmentRecordModel);
    /**
     * Joins the meeting as the patient (ZoomCallActivity).
     */
    void onPhoneCallRequested(AppointmentRecordModel appointmentRecordModel);
    void onProfileImageChanged(String profileImageFileId);

    void showAppointmentDetails(AppointmentRecordModel appointmentRecordModel);

    void showAppointmentSummary(AppointmentRecordModel appointmentRecordModel);

    void hideProgress();

    void handleResult(BaseActivity result);

    void onRetry();

    void onDismiss();

    void showError(String error);
}
