package com.meltalin.link.booking.summary;

import app.ui.BaseActivity;

/**
 * Progress, result, retry and dismiss callbacks for the saved cards screen.
 */
public interface SavedCardsListener {
    void hideProgress();

    void handleResult(BaseActivity result);

    void onRetry();

    void onDismiss();
}
