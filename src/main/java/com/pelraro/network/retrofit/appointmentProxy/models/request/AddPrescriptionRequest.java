/*
 * Builds a prescription payload from an appointment id, a free-text note, a signature image id and
 * a list of medicine entries. Gson writes each of these under its SerializedName key, and each
 * entry of the list becomes a nested JSON object.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class AddPrescriptionRequest {
    @SerializedName("appointmentId")
    private String appointmentId;
    @SerializedName("generalNote")
    private String generalNote;
    /**
     * Only an id string is held here, not image data.
     */
    @SerializedName("signatureImageId")
    private String signatureImageId;
    /**
     * Starts as an empty list, so on a fresh object the getter returns an empty list rather than
     * null. The getter hands back the live list, so callers can add entries to it directly.
     */
    @SerializedName("appointmentPrescriptionsMedicines")
    private ArrayList<AppointmentPrescriptionsMedicine> appointmentPrescriptionsMedicines = new ArrayList<>();

    public final String getAppointmentId() {
        return this.appointmentId;
    }

    public final ArrayList<AppointmentPrescriptionsMedicine> getAppointmentPrescriptionsMedicines() {
        return this.appointmentPrescriptionsMedicines;
    }

    public final String getGeneralNote() {
        return this.generalNote;
    }

    public final String getSignatureImageId() {
        return this.signatureImageId;
    }

    public final void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    /**
     * Replaces the list reference rather than copying it, so later changes to the caller's list
     * show up in this request.
     */
    public final void setAppointmentPrescriptionsMedicines(ArrayList<AppointmentPrescriptionsMedicine> appointmentPrescriptionsMedicines) {
        this.appointmentPrescriptionsMedicines = appointmentPrescriptionsMedicines;
    }

    public final void setGeneralNote(String generalNote) {
        this.generalNote = generalNote;
    }

    public final void setSignatureImageId(String signatureImageId) {
        this.signatureImageId = signatureImageId;
    }
}
