package com.meltalin.link.account;

import app.ui.BaseActivity;

import okhttp3.OkHttpClient;

/**
 * What StaticContentViewModel tells its screen: no network (onRequestStarted) or a network again
 * (onNetworkAvailable), the request under way (showFailure) and finished (onRequestFinished),
 * plus error and message display.
 */
public interface AccountView {
    void onRequestStarted(BaseActivity failure);
    void onNetworkAvailable(BaseActivity failure);
    void onRequestFinished(BaseActivity failure);
    void showFailure(BaseActivity failure);
    void showError(String error);
    void showMessage(String message);
    /**
     * Delivers the response body together with an HTML string.
     */
    void onResponse(OkHttpClient body, String html);
}
