package com.meltalin.link.aboutsession.viewmodel;

import app.ui.BaseActivity;

/**
 * What AboutSessionViewModel asks of its screen: progress and dialog state, per-field messages
 * and errors (by field index), and the way back to the profile.
 */
public interface AboutSessionViewModelListener {
    void showProgress(BaseActivity activity);

    void hideProgress();

    void showDialog();

    void hideDialog();

    void showMessage(String message, int index);

    void showError(String messageCode, int index);

    void navigateToProfile();
}
