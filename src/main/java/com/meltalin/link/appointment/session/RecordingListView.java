/*
 * Callbacks a screen implements for progress, failure display, and choosing or showing a recording
 * passed as a string.
 */
package com.meltalin.link.appointment.session;

import app.ui.BaseActivity;

public interface RecordingListView {
    void showProgress();
    void showFailure(BaseActivity failure);
    void onRecordingSelected(String recordingModel);
    void showRecording(String recordingModel);
}
