/*
 * Holds one medication entry that Gson maps from JSON by the serialized names, with plain getters
 * and setters and no parceling or validation.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds it through the implicit no-argument constructor, so every field starts null, and
 * keys absent from the JSON stay null.
 */
public final class MedicationListResponse {
    @SerializedName("appointmentId")
    private String appointmentId;
    @SerializedName("condition")
    private String condition;
    /**
     * A boxed Long, so a missing createdAt stays null instead of 0; unbox it only after a null
     * check.
     */
    @SerializedName("createdAt")
    private Long createdAt;
    @SerializedName("createdBy")
    private String createdBy;
    @SerializedName("dosage")
    private String dosage;
    @SerializedName("frequency")
    private String frequency;
    @SerializedName("medicationId")
    private String medicationId;
    @SerializedName("medicineName")
    private String medicineName;
    @SerializedName("tenantId")
    private String tenantId;
    @SerializedName("updatedAt")
    private Long updatedAt;
    @SerializedName("updatedBy")
    private String updatedBy;

    /**
     * Getters return the stored values unchanged; the dosage and frequency strings are not parsed
     * here.
     */
    public final String getAppointmentId() {
        return this.appointmentId;
    }

    public final String getCondition() {
        return this.condition;
    }

    public final Long getCreatedAt() {
        return this.createdAt;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final String getDosage() {
        return this.dosage;
    }

    public final String getFrequency() {
        return this.frequency;
    }

    public final String getMedicationId() {
        return this.medicationId;
    }

    public final String getMedicineName() {
        return this.medicineName;
    }

    public final String getTenantId() {
        return this.tenantId;
    }

    public final Long getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getUpdatedBy() {
        return this.updatedBy;
    }

    /**
     * Setters overwrite the field without checks, so a null argument clears it.
     */
    public final void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public final void setCondition(String condition) {
        this.condition = condition;
    }

    public final void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public final void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public final void setMedicationId(String medicationId) {
        this.medicationId = medicationId;
    }

    public final void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public final void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public final void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
