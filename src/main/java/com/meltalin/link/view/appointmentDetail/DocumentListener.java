/*
 * Screen-side callbacks that AppointmentDocAdapter forwards to: onUploadRequested from
 * onListRefresh, and onDocumentAction from onDocumentUpdated.
 */
package com.meltalin.link.view.appointmentDetail;

import com.meltalin.link.model.AppointmentFile;

import okhttp3.OkHttpClient;

public interface DocumentListener {

    public void onUploadRequested();

    public void onDocumentAction(OkHttpClient client, String imageId, AppointmentFile fileId, int position, String fileType);


}
