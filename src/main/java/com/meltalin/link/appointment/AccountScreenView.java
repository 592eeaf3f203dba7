package com.meltalin.link.appointment;

import app.ui.BaseActivity;

/**
 * Screen/View interface for the account screen.
 */
public interface AccountScreenView {
    /**
     * Shows the progress dialog over the given activity.
     */
    void showProgress(BaseActivity baseActivity);
    void hideProgress();
    void showNoInternet();
    void openAppointmentDetail(String appointmentId);
}
