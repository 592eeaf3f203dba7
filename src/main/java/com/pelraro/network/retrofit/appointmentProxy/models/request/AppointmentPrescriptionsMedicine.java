/*
 * Describes one medicine line of a prescription. It holds links to its appointment and
 * prescription, the medicine name, and dosage, frequency and duration, each split into a value
 * string and a unit string. It also holds instruction text and audit fields. Gson maps every field
 * to the JSON key of the same name. The class only stores and returns strings, so every field
 * starts as null and Gson leaves unset fields out of its output by default.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request;

import com.google.gson.annotations.SerializedName;

public final class AppointmentPrescriptionsMedicine {
    /**
     * Three ids link this line to its appointment, its prescription and itself. When it is sent
     * inside AddPrescriptionRequest, the outer request also carries an appointment id, and nothing
     * here keeps the two equal.
     */
    @SerializedName("appointmentId")
    private String appointmentId;
    @SerializedName("appointmentPrescriptionId")
    private String appointmentPrescriptionId;
    @SerializedName("appointmentPrescriptionMedicineId")
    private String appointmentPrescriptionMedicineId;
    /**
     * Audit timestamps and authors are plain strings here, so no date format is parsed or checked
     * in this class.
     */
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("createdBy")
    private String createdBy;
    /**
     * Each quantity is a pair: dosage with dosageUnit, duration with durationUnit, and frequency
     * with frequencyUnit. Both halves are free text. For example, a dosage of 500 with a unit of
     * mg is sent as two separate strings, and nothing checks that both are set together.
     */
    @SerializedName("dosage")
    private String dosage;
    @SerializedName("dosageUnit")
    private String dosageUnit;
    @SerializedName("duration")
    private String duration;
    @SerializedName("durationUnit")
    private String durationUnit;
    @SerializedName("frequency")
    private String frequency;
    @SerializedName("frequencyUnit")
    private String frequencyUnit;
    @SerializedName("instruction")
    private String instruction;
    @SerializedName("medicineName")
    private String medicineName;
    /**
     * The tenant id is stored as given; nothing in this class fills it in or checks it.
     */
    @SerializedName("tenantId")
    private String tenantId;
    @SerializedName("updatedAt")
    private String updatedAt;
    @SerializedName("updatedBy")
    private String updatedBy;

    public final String getAppointmentId() {
        return this.appointmentId;
    }

    public final String getAppointmentPrescriptionId() {
        return this.appointmentPrescriptionId;
    }

    public final String getAppointmentPrescriptionMedicineId() {
        return this.appointmentPrescriptionMedicineId;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final String getDosage() {
        return this.dosage;
    }

    public final String getDosageUnit() {
        return this.dosageUnit;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getDurationUnit() {
        return this.durationUnit;
    }

    public final String getFrequency() {
        return this.frequency;
    }

    public final String getFrequencyUnit() {
        return this.frequencyUnit;
    }

    public final String getInstruction() {
        return this.instruction;
    }

    public final String getMedicineName() {
        return this.medicineName;
    }

    public final String getTenantId() {
        return this.tenantId;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getUpdatedBy() {
        return this.updatedBy;
    }

    public final void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public final void setAppointmentPrescriptionId(String appointmentPrescriptionId) {
        this.appointmentPrescriptionId = appointmentPrescriptionId;
    }

    public final void setAppointmentPrescriptionMedicineId(String appointmentPrescriptionMedicineId) {
        this.appointmentPrescriptionMedicineId = appointmentPrescriptionMedicineId;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public final void setDosageUnit(String dosageUnit) {
        this.dosageUnit = dosageUnit;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final void setDurationUnit(String durationUnit) {
        this.durationUnit = durationUnit;
    }

    public final void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public final void setFrequencyUnit(String frequencyUnit) {
        this.frequencyUnit = frequencyUnit;
    }

    public final void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public final void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public final void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
