/*
 * Callbacks a screen implements for progress, failure or error display, retry and completion.
 */
package com.meltalin.link.cancel;

import app.ui.BaseActivity;

public interface LoadingView {
    void showProgress();
    void showFailure(BaseActivity failure);
    void hideProgress();
    void onRetry();
    void onComplete();
    void showError(String message);
}
