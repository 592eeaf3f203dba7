/*
 * Holds the details of an appointment provider session: appointment and session ids, start and end
 * times, a tenant id and audit fields. Gson fills or writes these under the keys named in
 * SerializedName. The time fields are boxed Long values, while ids and the createdBy and updatedBy
 * fields are strings.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request;

import com.google.gson.annotations.SerializedName;

public final class SessionDetailResponse {
    @SerializedName("appointmentId")
    private String appointmentId;
    @SerializedName("appointmentProviderSessionId")
    private String appointmentProviderSessionId;
    /**
     * A boxed Long means a key missing from the JSON leaves the field null rather than 0. Callers
     * must check for null before unboxing, because assigning a null Long to a long throws
     * NullPointerException.
     */
    @SerializedName("createdAt")
    private Long createdAt;
    @SerializedName("createdBy")
    private String createdBy;
    /**
     * Nothing here checks that endTime is not before startTime, and either one may be null
     * independently of the other.
     */
    @SerializedName("endTime")
    private Long endTime;
    @SerializedName("startTime")
    private Long startTime;
    /**
     * The tenant id is stored as given, with no check in this class.
     */
    @SerializedName("tenantId")
    private String tenantId;
    @SerializedName("updatedAt")
    private Long updatedAt;
    @SerializedName("updatedBy")
    private String updatedBy;

    public final String getAppointmentId() {
        return this.appointmentId;
    }

    public final String getAppointmentProviderSessionId() {
        return this.appointmentProviderSessionId;
    }

    public final Long getCreatedAt() {
        return this.createdAt;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final Long getEndTime() {
        return this.endTime;
    }

    public final Long getStartTime() {
        return this.startTime;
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

    public final void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public final void setAppointmentProviderSessionId(String appointmentProviderSessionId) {
        this.appointmentProviderSessionId = appointmentProviderSessionId;
    }

    public final void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public final void setStartTime(Long startTime) {
        this.startTime = startTime;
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
