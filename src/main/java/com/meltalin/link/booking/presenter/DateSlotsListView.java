/*
 * Activity-bound list view with lifecycle hooks, loading and empty states, and a hook that
 * receives an HTTP client and URL.
 */
package com.meltalin.link.booking.presenter;

import app.ui.BaseActivity;

import okhttp3.OkHttpClient;

public interface DateSlotsListView{

    void detach();

    void attach(BaseActivity baseActivity);

    void pause();

    void onDownloadReady(OkHttpClient client, String url);

    void resume();

    void showLoading();

    void hideLoading();

    void showEmptyState();
}
