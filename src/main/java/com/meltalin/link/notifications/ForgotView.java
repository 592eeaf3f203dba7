package com.meltalin.link.notifications;

/**
 * View contract for the forgot flow: hide progress, then show sent or error.
 */
public interface ForgotView {
    void hideProgress();

    void showSent(String message);

    void showError(String message);
}
