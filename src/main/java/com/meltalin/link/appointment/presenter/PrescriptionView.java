package com.meltalin.link.appointment.presenter;

import app.ui.BaseActivity;

/**
 * Screen contract for prescriptions: progress display, failure display, and retry.
 */
public interface PrescriptionView {
    void showProgress();
    void showFailure(BaseActivity failure);
    void hideProgress();
    void onRetry();
}
