package com.meltalin.link.appointment.presenter;

import com.meltalin.link.model.AppointmentFile;

import n.a0;

/**
 * Document row events. Position is the index given when that row's view model was built.
 */
public interface AppointmentDocumentListener {
    void onDocumentDeleted(int position);

    void onDocumentLoaded(a0 httpClient, String downloadableUrl, String docTypeId);
    void onListRefresh();

    void onDocumentUpdated(a0 httpClient, String urlRedirectUrl, AppointmentFile appointmentFile, int position, String addedBy);
}
