/*
 * Holds an immutable record of a prescription code tied to an appointment, with an update stamp
 * and a separate time zone string. Every value is fixed at construction.
 */
package com.meltalin.link.model;

public final class AppointmentPrescription {
    private final String appointmentId;
    private final String appointmentPrescriptionId;
    private final String prescriptionCode;
    private final String timeZone;
    private final long updatedat;

    /**
     * Arguments are taken in this order (id, appointment, code, stamp, zone), which differs from
     * the field declaration order.
     */
    public AppointmentPrescription(String appointmentPrescriptionId, String appointmentId, String prescriptionCode, long updatedat, String timeZone) {
        this.appointmentPrescriptionId = appointmentPrescriptionId;
        this.appointmentId = appointmentId;
        this.prescriptionCode = prescriptionCode;
        this.updatedat = updatedat;
        this.timeZone = timeZone;
    }

    public final String getAppointmentId() {
        return this.appointmentId;
    }

    public final String getAppointmentPrescriptionId() {
        return this.appointmentPrescriptionId;
    }

    public final String getPrescriptionCode() {
        return this.prescriptionCode;
    }

    public final String getTimeZone() {
        return this.timeZone;
    }

    /**
     * Returns the stamp exactly as it was stored; no time zone is applied to it here.
     */
    public final long getUpdatedat() {
        return this.updatedat;
    }
}
