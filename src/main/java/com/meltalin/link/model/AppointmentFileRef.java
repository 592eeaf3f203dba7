/*
 * Holds an immutable reference that links a file to an appointment, with its document type and who
 * added it. No setters exist, so every value is set once in the constructor.
 */
package com.meltalin.link.model;

public final class AppointmentFileRef {
    private final String addedBy;
    private final String appointmentId;
    private final String appointmentsFileId;
    private final String documentTypeId;
    private final String fileId;

    /**
     * The document type id comes first here, which differs from AppointmentFile, where the file id
     * comes first; callers must follow each constructor's own order.
     */
    public AppointmentFileRef(String documentTypeId, String addedBy, String fileId, String appointmentId, String appointmentsFileId) {
        this.documentTypeId = documentTypeId;
        this.addedBy = addedBy;
        this.fileId = fileId;
        this.appointmentId = appointmentId;
        this.appointmentsFileId = appointmentsFileId;
    }

    public final String getAddedBy() {
        return this.addedBy;
    }

    public final String getAppointmentId() {
        return this.appointmentId;
    }

    public final String getAppointmentsFileId() {
        return this.appointmentsFileId;
    }

    public final String getDocumentTypeId() {
        return this.documentTypeId;
    }

    public final String getFileId() {
        return this.fileId;
    }
}
