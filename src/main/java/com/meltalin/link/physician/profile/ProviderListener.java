package com.meltalin.link.physician.profile;

import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel;

import app.ui.BaseActivity;

import okhttp3.OkHttpClient;

/**
 * View contract of the physician profile screen (PhysicianProfileViewModel): each open action
 * receives the loaded provider model; the rest are the loader, the no-network state and the
 * profile image.
 */
public interface ProviderListener {
    void openClinicAddress(ProviderResponseModel response);

    void openDescription(ProviderResponseModel response);

    void openEditProfile(ProviderResponseModel response);

    void openReviews(ProviderResponseModel response);

    void openResetPassword(ProviderResponseModel response);

    void openSchedule(ProviderResponseModel response);

    void openAboutSession(ProviderResponseModel response);

    void openSpecialisation(ProviderResponseModel response);

    void showLoading(BaseActivity activity);

    void hideLoading();

    void requestLocationAccess();

    void releaseLocationAccess();

    void loadProfileImage(OkHttpClient client, String imageUrl);
}
