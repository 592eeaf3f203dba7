/*
 * Holds the identifiers that link one file to an appointment. Four of the values are fixed at
 * construction, while the document type id and the file usage can be changed later through
 * setters.
 */
package com.meltalin.link.model;

public final class AppointmentFile {
    private final String addedBy;
    private final String appointmentId;
    private final String appointmentsFileId;
    private String docTypeId;
    private final String fileId;
    private String fileUsage;

    /**
     * The parameter order differs from the field order (fileId comes first, docTypeId last), so
     * callers must pass arguments in this order rather than the field layout.
     */
    public AppointmentFile(String fileId, String appointmentId, String appointmentsFileId, String addedBy, String fileUsage, String docTypeId) {
        this.fileId = fileId;
        this.appointmentId = appointmentId;
        this.appointmentsFileId = appointmentsFileId;
        this.addedBy = addedBy;
        this.fileUsage = fileUsage;
        this.docTypeId = docTypeId;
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

    public final String getDocTypeId() {
        return this.docTypeId;
    }

    public final String getFileId() {
        return this.fileId;
    }

    public final String getFileUsage() {
        return this.fileUsage;
    }

    /**
     * Replaces the document type in place, and any other holder of this same object sees the
     * change.
     */
    public final void setDocTypeId(String docTypeId) {
        this.docTypeId = docTypeId;
    }

    public final void setFileUsage(String fileUsage) {
        this.fileUsage = fileUsage;
    }
}
