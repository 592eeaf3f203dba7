package com.meltalin.link.booking.summary;

/**
 * Progress, result, retry and dismiss callbacks for the saved cards screen.
 */
public interface SavedCardsListener {
    void hideProgress();

    void handleResult(g.b.c.a result);

    void onRetry();

    void onDismiss();
}
