package com.meltalin.link.appointment;

import app.ui.BaseActivity;

/**
 * Screen/View interface for the account screen.
 */
public interface AccountScreenView {
    /**
     * The record is shown from the given activity, and no record data passes through this call.
     */
    void showRecord(BaseActivity baseActivity);
    void showProgress();
    void hideProgress();
    void showMessage(String message);
}
