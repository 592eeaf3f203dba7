/*
 * Screen callbacks that PhysicianDocAdapter forwards to: onUploadRequested from onDismissed, and
 * onDocumentAction with every argument from onFileSubmitted.
 */
package com.meltalin.link.view.appointmentDetail;

import com.meltalin.link.model.AppointmentFile;

import okhttp3.OkHttpClient;

public interface PhysicianDocumentListener {

    public void onUploadRequested();

    public void onDocumentAction(OkHttpClient client, String imageId, AppointmentFile fileId, int position, String fileType);


}
