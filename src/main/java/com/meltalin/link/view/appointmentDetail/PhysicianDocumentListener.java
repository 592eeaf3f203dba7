package com.meltalin.link.view.appointmentDetail;

import com.meltalin.link.model.AppointmentFile;

import n.a0;

/**
 * Receives physician row callbacks; onDocumentAction gets the adapter's addedBy as fileType.
 */
public interface PhysicianDocumentListener {

    public void onUploadRequested();

    public void onDocumentAction(a0 client, String imageId, AppointmentFile fileId, int position, String fileType);


}
