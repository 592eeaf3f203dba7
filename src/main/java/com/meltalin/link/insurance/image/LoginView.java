package com.meltalin.link.insurance.image;

/**
 * Shows field-level email and password errors, such as an empty-field message.
 */
public interface LoginView {
    void showEmailError(String emptyMessage);

    void showPasswordError(String emptyMessage);

    void hideProgress();
}
