/*
 * Callback that receives the file id of the recording chosen in RecordingListAdapter.
 */
package com.meltalin.link.view.telemedicinesessiondetails;

public interface RecordingListener {
    void onFileSelected(String appointmentsFileId);
}
