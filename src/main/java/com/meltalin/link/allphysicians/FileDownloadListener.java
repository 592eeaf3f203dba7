/*
 * Receives an HTTP client and URL that are ready for download, plus a detach hook.
 */
package com.meltalin.link.allphysicians;

import okhttp3.OkHttpClient;

public interface FileDownloadListener {

    void detach();

    void onDownloadReady(OkHttpClient client, String url);
}
