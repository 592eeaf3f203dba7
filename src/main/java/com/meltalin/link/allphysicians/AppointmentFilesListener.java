/*
 * Callbacks from an appointment file row: dialog closing, tapping, sharing and loading, with
 * sharing and downloads handed the HTTP client and URL built for the file.
 */
package com.meltalin.link.allphysicians;

import okhttp3.OkHttpClient;

import com.meltalin.link.model.AppointmentFile;

public interface AppointmentFilesListener {
    void onDialogClosed();

    void onShareRequested(OkHttpClient client, String downloadUrl, AppointmentFile appointmentFile, int position, String addedBy);

    void onFileTapped(int position, String appointmentsFileId);

    void onFileDownloaded(OkHttpClient client, String downloadUrl);

    void onDocumentLoaded(String appointmentsFileId, String docTypeId);
}
