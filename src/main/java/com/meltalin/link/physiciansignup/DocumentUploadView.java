package com.meltalin.link.physiciansignup;

import app.ui.BaseActivity;

import java.io.File;

/**
 * Document upload screen: progress, failure, retry, binding file details, field messages,
 * readiness, and showing a file.
 */
public interface DocumentUploadView {
    void showProgress();
    void showFailure(BaseActivity failure);
    void hideProgress();
    void onRetry();
    /**
     * The size and format values arrive already formatted as strings.
     */
    void bindUploadDetails(String preferredLanguage, String fileName,
                           String genderPreference, String fileSize,
                           String maxSize, String format);
    void clearErrors();
    void showFieldWarning(String warning, int field);
    void showFieldError(String error, int field);
    void onReady();
    void showFile(File file);

}
