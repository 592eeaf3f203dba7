package com.meltalin.link.appointment.history;

import app.ui.BaseActivity;

import n.a0;

/**
 * Receives the client and URL when a download starts and when it finishes.
 */
public interface DownloadView {

    void detach();

    void attach(BaseActivity baseActivity);

    void pause();

    void onDownloadStarted(a0 client , String downloadUrl);

    void resume();

    void onDownloadFinished(a0 downloadClient,
                            String baseUrl);
}
