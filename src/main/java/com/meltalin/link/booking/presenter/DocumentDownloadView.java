package com.meltalin.link.booking.presenter;

import app.ui.BaseActivity;

import n.a0;

/**
 * Download view contract; onNoSlots handles the case with no slots to show.
 */
public interface DocumentDownloadView {

    void detach();

    void attach(BaseActivity baseActivity);

    void pause();

    void onRequest(a0 client , String downloadUrl);

    void resume();

    void onDocumentDownloaded(a0 client, String baseUrl);

    void onNoSlots();
}
