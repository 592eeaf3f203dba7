/*
 * Declares callbacks for an appointment consent flow: loading the appointment and its consent,
 * saving a signature with the signer's first and last name and a signature type, and reporting
 * progress, messages, errors, retries, failure and completion.
 */
package com.meltalin.link.appointment.consent;

import app.ui.BaseActivity;

import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.ConsentResponse;

public interface AppointmentConsentListener {
    void onAppointmentLoaded(AppointmentRecordModel appointmentRecordModel);

    void onComplete();
    void onConsentLoaded(ConsentResponse consentResponse);

    void onFailure(BaseActivity baseActivity);
    void onMessage(String message);

    void onRetry();

    void onSignatureSaved(String text, String firstName, String lastName, String signatureType);

    void showError(String message);

    void showProgress();
}
