package com.meltalin.link.view.appointmentDetail;

import com.meltalin.link.model.AppointmentFile;

import n.a0;

/**
 * The adapter forwards row callbacks here; onDocumentAction receives the adapter's addedBy as
 * fileType.
 */
public interface DocumentListener {

    public void onUploadRequested();

    public void onDocumentAction(a0 client, String imageId, AppointmentFile fileId, int position, String fileType);


}
