/*
 * Declares a single callback that takes a document id, its AppointmentFile and a list position.
 */
package com.meltalin.link.view.appointmentDetail;

import com.meltalin.link.model.AppointmentFile;

public interface DocumentItemListener {

    void onDocumentItemClick(String documentId, AppointmentFile document, int position);

}
