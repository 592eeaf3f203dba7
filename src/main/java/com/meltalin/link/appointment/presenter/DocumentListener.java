package com.meltalin.link.appointment.presenter;

import com.meltalin.link.model.AppointmentFile;

import okhttp3.OkHttpClient;

/**
 * Callbacks from PhysicianDocumentViewModel. onFileReady fires while that view model's
 * constructor is still running.
 */
public interface DocumentListener {
    void onDocumentDeleted(int position);
    void onFileReady(OkHttpClient client, String fileUrl, String DocTypeId);
    void onFileSubmitted(OkHttpClient client, String fileUrl, AppointmentFile appointmentFilesModel, int position, String addedBy);
    void onDismissed();

}
