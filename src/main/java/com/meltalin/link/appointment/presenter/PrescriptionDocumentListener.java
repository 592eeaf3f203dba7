package com.meltalin.link.appointment.presenter;

import com.meltalin.link.model.AppointmentFile;

import n.a0;

/**
 * Callbacks from PrescriptionDocumentViewModel. onFileReady fires while that view model's
 * constructor is still running.
 */
public interface PrescriptionDocumentListener {
    void onDocumentDeleted(int position);
    void onFileReady(a0 client, String fileUrl, String DocTypeId);
    void onFileSubmitted(a0 client, String fileUrl, AppointmentFile appointmentFilesModel, int position, String addedBy);
    void onDismissed();

}
