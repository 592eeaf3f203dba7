/*
 * Screen-side receiver of the document adapter's upload, per-file action and file-removal
 * requests.
 */
package com.meltalin.link.view.allphysicians;

import com.meltalin.link.model.AppointmentFile;

import okhttp3.OkHttpClient;

public interface DocumentListViewModelListener {

    void onUploadRequested();

    void onDocumentAction(OkHttpClient client, String storageBucket, AppointmentFile appointmentFile, int position, String addedBy);

    void onDocumentRemoved(int position, String appointmentsFileId);
}
