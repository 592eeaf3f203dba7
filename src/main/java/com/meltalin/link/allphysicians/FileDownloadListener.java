package com.meltalin.link.allphysicians;

import n.a0;

/**
 * Receives the client and URL for a ready download, and can be detached.
 */
public interface FileDownloadListener {

    void detach();

    void onDownloadReady(a0 client, String url);
}
