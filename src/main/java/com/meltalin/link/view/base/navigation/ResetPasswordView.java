package com.meltalin.link.view.base.navigation;

import app.ui.BaseActivity;

/**
 * Callbacks the reset-password view model makes on its screen: loader, no-internet alert, field
 * errors, going back and the success screen.
 */
public interface ResetPasswordView {
    public abstract void hideLoader();

    public abstract void showLoader(BaseActivity baseActivity);

    public abstract void goBack();

    public abstract void hideAlert();

    public abstract void showFieldError(String messageCode, int fieldType);

    void navigateToSuccess();

    void showAlert();
}
