/*
 * Callbacks a screen implements for progress, failures, messages and completing its work.
 */
package com.meltalin.link.appointment.reject;

import app.ui.BaseActivity;

public interface ReasonsView {
    void showProgress();
    void showFailure(BaseActivity failure);
    void hideProgress();
    void showMessage(String message);
    void onComplete();
}
