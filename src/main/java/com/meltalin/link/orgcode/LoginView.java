package com.meltalin.link.orgcode;

import android.content.Context;

import app.ui.BaseActivity;

import okhttp3.OkHttpClient;

/**
 * View contract of the login screen (LoginPresenter): field messages, the loading and
 * no-network states, and the screens the presenter opens.
 */
public interface LoginView {
    void showFieldMessage(String messageCode, int fieldId);

    void showMessage(String messageCode, int fieldId);

    void showError(String error);

    void setupApi(OkHttpClient okHttpClient, String imageUrl);

    void openHome(Context context);

    void openSupport(Context context);

    void openSignUp(Context context);

    void openResetPassword(Context context);

    void showUserDetails(String userId, String firstName, String lastName, String email, String countryCode, String mobile);

    void openTerms(Context context);

    void showProgress(BaseActivity activity);

    void finishActivity(BaseActivity activity);

    void showNoNetwork(BaseActivity activity);

    void hideNoNetwork(BaseActivity activity);
}
