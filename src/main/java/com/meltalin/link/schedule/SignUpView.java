package com.meltalin.link.schedule;

import app.ui.BaseActivity;

/**
 * Sign-up screen: progress, failure, retry, binding preference details, and per-field errors and
 * warnings.
 */
public interface SignUpView {
    void showProgress();
    void showFailure(BaseActivity failure);
    void hideProgress();
    void onRetry();
    void bindScheduleDetails(String preferredLanguage, String educationLevel,
                             String genderPreference, String maritalStatus,
                             String genders, String ethnicity);
    void clearErrors();
    /**
     * The field argument identifies which form field the warning or error belongs to.
     */
    void showFieldWarning(String warning, int field);
    void showFieldError(String error, int field);

}
