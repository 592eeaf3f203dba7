package com.meltalin.link.insurancedetail.presenter;

import app.ui.BaseActivity;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * View contract of the insurance edit screen (EditInsuranceDetailPresenter): field messages
 * (1 provider, 2 member id), progress, the no-network dialog, and the front ("1") and back ("2")
 * card images, picked, uploaded or loaded from the server.
 */
public interface EditInsuranceDetailView {
    void showFieldError(String message, int position);

    void clearFieldError(String message, int position);

    void showLoadingDialog();

    void hideLoadingDialog();

    void showProgress(BaseActivity activity);

    void hideProgress();

    void onImageTypeSelected(String imageType);

    void showFrontImage(File file);

    void showBackImage(File file);

    void showFrontImageFromUrl(OkHttpClient client, String imageUrl);

    void showBackImageFromUrl(OkHttpClient client, String imageUrl);

    void showProviderNameCursor();

    void handleBack();
}
