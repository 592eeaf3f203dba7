/*
 * Callbacks a booking screen implements for progress, failures, messages, clearing the form, a
 * time chosen as a long timestamp, booking, submission and success.
 */
package com.meltalin.link.booking;

import app.ui.BaseActivity;

public interface AppointmentBookingView {
    void showProgress();
    void showFailure(BaseActivity failure);
    void showMessage(String message);
    void clearForm();
    void onTimeSelected(long timestamp);
    void showNoInternetDialog(BaseActivity failure);
    void bookAppointment(String currentUserId, String healthPlanId, String pendingDemographicsId, String providerId, int phoneFlags);
    void onSubmitted();
    void onSuccess(BaseActivity failure);
}
