package com.meltalin.link.appointment2;

import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel;

/**
 * View contract for appointment details actions: notices, details or summary display, results and
 * errors.
 */
public interface AppointmentDetailsActionView {
    void showNotice(String notice);

    void showAppointmentDetails(AppointmentRecordModel appointmentRecordModel);

    void showAppointmentSummary(AppointmentRecordModel appointmentRecordModel);

    void hideProgress();

    void handleResult(g.b.c.a result);

    void onRetry();

    void onDismiss();

    void showError(String error);
}
