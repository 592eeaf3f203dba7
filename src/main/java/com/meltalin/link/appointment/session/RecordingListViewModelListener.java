/*
 * Receives the appointment file id when a RecordingViewModel row is clicked.
 */
package com.meltalin.link.appointment.session;

public interface RecordingListViewModelListener {
    void onRecordingSelected(String recordingModel);
}
