package com.meltalin.link.deleteaccount.viewmodel;

import app.ui.BaseActivity;

/**
 * View contract of the delete account screen (DeleteAccountViewModel): field errors, progress,
 * the no-network dialog and the confirmation shown once the account is deleted.
 */
public interface BaseListener {
    void showError(String messageCode, int type);

    void showDialog();

    void hideDialog();

    void showProgress(BaseActivity activity);

    void hideProgress();

    void showDeleteConfirmation();
}
