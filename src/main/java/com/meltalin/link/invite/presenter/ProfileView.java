package com.meltalin.link.invite.presenter;

/**
 * View contract with progress, result, retry, dismiss, option and toast callbacks.
 */
public interface ProfileView {
    void hideProgress();

    void handleResult(g.b.c.a result);

    void onRetry();

    void onDismiss();

    void selectOption(String s, int option);

    void updateOption(String s, int option);

    void showToast(String message);
}
