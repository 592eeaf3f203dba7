package com.meltalin.link.telemedicine;

import android.content.Context;

import com.pelraro.network.retrofit.appointmentProxy.models.response.MeetingDetailsResponseModel;

import app.ui.BaseActivity;

/**
 * View contract of the join-meeting screen: field errors, loaders, errors, and where a meeting
 * code leads (the call for a guest or patient, the start screen for the physician).
 */
public interface MeetingView {
    /**
     * Needs a Context to open the sign-in screen from the current one.
     */
    void openSignInPage(Context context);

    /**
     * flags: 1 first name, 2 last name, 3 meeting id.
     */
    void showFieldMessage(String message, int flags);

    void showValidationStep(String message, int flags);

    void showLoading(BaseActivity baseActivity);

    void prepareJoin(BaseActivity baseActivity);

    void showLoginRequired(BaseActivity baseActivity);

    void hideLoading();

    void showError(String error);

    void openMeetingDetails(MeetingDetailsResponseModel meetingDetailsResponseModel);

    void openJoinMeeting(MeetingDetailsResponseModel meetingDetailsResponseModel);
}
