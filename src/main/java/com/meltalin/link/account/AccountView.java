package com.meltalin.link.account;

import app.ui.BaseActivity;

import okhttp3.OkHttpClient;

/**
 * Account request lifecycle: started, cancelled, and finished, plus failure, error and message
 * display.
 */
public interface AccountView {
    void onRequestStarted(BaseActivity failure);
    void onRequestCancelled(BaseActivity failure);
    void onRequestFinished(BaseActivity failure);
    void showFailure(BaseActivity failure);
    void showError(String error);
    void showMessage(String message);
    /**
     * Delivers the response body together with an HTML string.
     */
    void onResponse(OkHttpClient body, String html);
}
