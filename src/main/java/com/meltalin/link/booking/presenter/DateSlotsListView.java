package com.meltalin.link.booking.presenter;

import app.ui.BaseActivity;

import n.a0;

/**
 * Date list view with loading, empty-state and download hand-off callbacks.
 */
public interface DateSlotsListView{

    void detach();

    void attach(BaseActivity baseActivity);

    void pause();

    void onDownloadReady(a0 client, String url);

    void resume();

    void showLoading();

    void hideLoading();

    void showEmptyState();
}
