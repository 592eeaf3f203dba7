package com.meltalin.link.editphysician.presenter;

import app.ui.BaseActivity;

import com.pelraro.network.retrofit.accountproxy.models.request.UpdateProviderRequestModel;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * View contract of the physician profile editor (EditPhysicianProfilePresenter): photo picking
 * and upload, field messages, the loader, and the verification step for a changed phone number.
 */
public interface FilterListener {
    void requestCameraPermissions();

    void showPhotoOptions();

    void hidePhotoOptions();

    void loadProfileImage(OkHttpClient client, String imageUrl);

    void showUploadedImage(File file);

    void showFieldError(String message, int fieldId);

    void showFieldHint(String message, int fieldId);

    void showLoader(BaseActivity activity);

    void hideLoader();

    void goBack();

    void navigateToVerification(String patientUserId, String firstName, String lastName, String email,
                                String selectedCode, String phone, UpdateProviderRequestModel updateProviderRequestModel);
}
