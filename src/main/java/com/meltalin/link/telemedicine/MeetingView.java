package com.meltalin.link.telemedicine;

import android.content.Context;

import com.pelraro.network.retrofit.appointmentProxy.models.response.MeetingDetailsResponseModel;

/**
 * View contract for a meeting: details or summary display, start and end results, and errors.
 */
public interface MeetingView {
    void hideProgress();

    void handleResult(g.b.c.a result);

    void selectOption(String s, int option);

    void updateOption(String s, int option);

    void showError(String error);

    void showMeetingDetails(MeetingDetailsResponseModel meetingDetailsResponseModel);

    void showMeetingSummary(MeetingDetailsResponseModel meetingDetailsResponseModel);

    void onMeetingStarted(g.b.c.a result);

    void onMeetingEnded(g.b.c.a result);

    /**
     * Needs a Context to launch the meeting from the current screen.
     */
    void startMeeting(Context context);
}
