package com.meltalin.link.appointment2;

import app.ui.BaseActivity;

import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel;

/**
 * View contract of the upcoming appointments list (AppointmentListPresenter): joining a meeting as
 * provider or patient, opening an appointment, progress, the no-internet state and errors.
 */
public interface AppointmentDetailsActionView {
    void openAppointmentDetails(String appointmentId);

    void joinAsProvider(AppointmentRecordModel appointmentRecordModel);

    void joinAsPatient(AppointmentRecordModel appointmentRecordModel);

    void showProgress(BaseActivity activity);

    void hideProgress();

    void showNoInternet();

    void hideNoInternet();

    void showError(String error);
}
