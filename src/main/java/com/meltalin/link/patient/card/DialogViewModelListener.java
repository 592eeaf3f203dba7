package com.meltalin.link.patient.card;

import app.ui.BaseActivity;

/**
 * View contract of the saved cards screen (SavedCardsViewModel): the no-network dialog and
 * progress.
 */
public interface DialogViewModelListener {
    void showDialog();

    void dismissDialog();

    void showProgress(BaseActivity activity);

    void hideProgress();
}
