/*
 * View contract bound to a host activity through several hooks; it can show version data, an
 * update dialog, a booking summary and toasts, and open a store listing for a package, a URL or
 * the reset-password screen.
 */
package com.meltalin.link.splash;

import android.app.Activity;

import app.ui.BaseActivity;

import com.pelraro.network.retrofit.masterdataproxy.models.response.VersionResponseModel;

public interface UploadView {
    void showVersion(VersionResponseModel versionResponseModel);

    void showUpdateDialog();

    void showBookingSummary(String patientName, String physician, String caseType, String date, String time, String location);

    void bindLifecycle(BaseActivity baseActivity);

    void detach();

    void bindPresenter(BaseActivity baseActivity);

    void attach(BaseActivity baseActivity);

    void showToast(String message);

    void launchStore(Activity activity, String packageValue);

    void openUrl(String privacyPolicyUrl);

    void openResetPassword();
}
