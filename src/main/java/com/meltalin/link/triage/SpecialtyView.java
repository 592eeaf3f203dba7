package com.meltalin.link.triage;

import app.ui.BaseActivity;

/**
 * Specialty screen: progress, failure, retry, and a cancel confirmation dialog.
 */
public interface SpecialtyView {
    void showProgress();
    void showFailure(BaseActivity failure);
    void hideProgress();
    void onRetry();
    void showCancelDialog();
}
