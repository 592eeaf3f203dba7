package com.meltalin.link.appointment.presenter;

import app.ui.BaseActivity;

/**
 * Screen contract for the review screen: progress display and the no-internet dialog.
 */
public interface PrescriptionView {
    void hideProgress();
    void showProgress(BaseActivity activity);
    void showNoInternetDialog();
    void hideNoInternetDialog();
}
