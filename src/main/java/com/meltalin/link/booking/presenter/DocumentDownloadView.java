/*
 * Activity-bound view that receives an HTTP client and URL for a request and for a finished
 * download, plus a no-slots state.
 */
package com.meltalin.link.booking.presenter;

import app.ui.BaseActivity;

import okhttp3.OkHttpClient;

public interface DocumentDownloadView {

    void detach();

    void attach(BaseActivity baseActivity);

    void pause();

    void onRequest(OkHttpClient client , String downloadUrl);

    void resume();

    void onDocumentDownloaded(OkHttpClient client, String baseUrl);

    void onNoSlots();
}
