/*
 * Activity-bound view that is told when a download starts and when it finishes, each time with an
 * HTTP client and a URL.
 */
package com.meltalin.link.appointment.history;

import app.ui.BaseActivity;

import okhttp3.OkHttpClient;

public interface DownloadView {

    void detach();

    void attach(BaseActivity baseActivity);

    void pause();

    void onDownloadStarted(OkHttpClient client , String downloadUrl);

    void resume();

    void onDownloadFinished(OkHttpClient downloadClient,
                            String baseUrl);
}
