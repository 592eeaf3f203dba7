package com.meltalin.link.view.rating;

import app.ui.BaseActivity;

/**
 * Callbacks of the ratings list: loading state, empty state and activity attachment.
 */
public interface RatingListener {
    public abstract void onEmptyState();

    public abstract void onActivityAttached(BaseActivity baseActivity);

    public abstract void onLoadingFinished();

    public abstract void onLoadingStarted();

}
