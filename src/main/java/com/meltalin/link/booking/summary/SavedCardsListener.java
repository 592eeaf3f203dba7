package com.meltalin.link.booking.summary;

import app.ui.BaseActivity;

/**
 * Progress and no-internet callbacks for the add-card screen (AddCardDetailsViewModel).
 */
public interface SavedCardsListener {
    void hideProgress();

    void showProgress(BaseActivity activity);

    void showNoInternet();

    void hideNoInternet();
}
