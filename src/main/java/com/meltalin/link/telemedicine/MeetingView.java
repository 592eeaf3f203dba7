package com.meltalin.link.telemedicine;

import android.content.Context;

import com.pelraro.network.retrofit.appointmentProxy.models.response.MeetingDetailsResponseModel;

import app.ui.BaseActivity;

/**
 * View contract of the join meeting screen (JoinMeetingViewModel): field messages, the loading
 * and no-network states, errors, and the screens opened once the meeting details are loaded.
 */
public interface MeetingView {
    void openSignInPage(Context context);

    void showFieldMessage(String message, int position);

    void showValidationStep(String messageCode, int position);

    void showLoading(BaseActivity activity);

    void prepareJoin(BaseActivity activity);

    void showLoginRequired(BaseActivity activity);

    void hideLoading();

    void showError(String message);

    void openMeetingDetails(MeetingDetailsResponseModel response);

    void openJoinMeeting(MeetingDetailsResponseModel response);
}
