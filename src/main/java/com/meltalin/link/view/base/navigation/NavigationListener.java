package com.meltalin.link.view.base.navigation;

import app.ui.BaseActivity;

/**
 * Screen callbacks of the reset-password form: loader, no-internet alert, field errors and the
 * way out.
 */
public interface NavigationListener {
    void navigateToSuccess();

    void showLoader(BaseActivity baseActivity);

    void hideLoader();

    void showAlert();

    void hideAlert();

    void showFieldError(String str, int i);

    void goBack();
}
