/*
 * Callbacks for the start, success and failure of an upload.
 */
package com.meltalin.link.splash;

public interface UploadProgressView {

    void onUploadSuccess();

    void onUploadStarted();

    void onUploadFailed();
}
