/*
 * Callbacks for a document row: AppointmentDocumentViewModel fires onDocumentLoaded while it is
 * constructed, onDocumentDeleted after a successful delete, onListRefresh on retry, and
 * onDocumentUpdated from reportUpdate.
 */
package com.meltalin.link.appointment.presenter;

import com.meltalin.link.model.AppointmentFile;

import okhttp3.OkHttpClient;

public interface AppointmentDocumentListener {
    void onDocumentDeleted(int position);

    void onDocumentLoaded(OkHttpClient httpClient, String downloadableUrl, String docTypeId);
    void onListRefresh();

    void onDocumentUpdated(OkHttpClient httpClient, String urlRedirectUrl, AppointmentFile appointmentFile, int position, String addedBy);
}
