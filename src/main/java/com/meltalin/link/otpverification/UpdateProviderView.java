/*
 * Declares what an update-provider form screen must offer: progress, error, field-error and toast
 * messages, form-valid and success notices, a date picker, navigation, form clearing and dialog
 * closing.
 */
package com.meltalin.link.otpverification;

import com.pelraro.network.retrofit.accountproxy.models.request.UpdateProviderRequestModel;

import app.ui.BaseActivity;

/**
 * View contract for the update provider form screen.
 */
public interface UpdateProviderView {

    void attachActivity(BaseActivity activity);
    void showProgress();
    void hideProgress();
    void showError(String message);
    void showFieldError(String message);
    void showToast(String message);
    void onUpdateSuccess();
    void onFormValid();
    void openDatePicker();
    void navigateBack();
    void clearForm();
    void finishScreen();
    void dismissDialog();
    /**
     * Lets the caller read the form's current input as a request model.
     */
    UpdateProviderRequestModel getUpdateRequest();
}
