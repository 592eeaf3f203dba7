/*
 * Links an appointment type to a provider user. It holds two identifiers, a tenant id and audit
 * fields with who created or changed the record and when. Gson fills it from JSON keys that match
 * the field names, and plain getters and setters expose each value without any checks or
 * conversion.
 */
package com.pelraro.network.retrofit.accountproxy.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AppointmentTypeResponse {
    
    /**
     * appointmentTypeId and providerAppointmentTypeId are separate JSON keys stored in separate
     * fields. Setting one never changes the other.
     */
    @Expose
    @SerializedName("appointmentTypeId")
    private String appointmentTypeId;
    
    /**
     * Timestamps are kept as raw strings here, and no method parses them. Their format is whatever
     * the JSON carries, unlike the Long timestamps in CityRecordModel.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    
    @Expose
    @SerializedName("providerAppointmentTypeId")
    private String providerAppointmentTypeId;
    
    @Expose
    @SerializedName("providerUserId")
    private String providerUserId;
    
    @Expose
    @SerializedName("tenantId")
    private String tenantId;
    
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;
    
    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;
    
    /**
     * Gson uses this constructor, and every field then starts as null until a matching key is
     * read.
     */
    public AppointmentTypeResponse() {
        super();
    }
    
    public final String getProviderAppointmentTypeId() {
        return this.providerAppointmentTypeId;
    }
    
    public final void setProviderAppointmentTypeId(String providerAppointmentTypeId) {
        this.providerAppointmentTypeId = providerAppointmentTypeId;
    }
    
    public final String getAppointmentTypeId() {
        return this.appointmentTypeId;
    }
    
    public final void setAppointmentTypeId(String appointmentTypeId) {
        this.appointmentTypeId = appointmentTypeId;
    }
    
    public final String getProviderUserId() {
        return this.providerUserId;
    }
    
    public final void setProviderUserId(String providerUserId) {
        this.providerUserId = providerUserId;
    }
    
    public final String getTenantId() {
        return this.tenantId;
    }
    
    public final void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
    
    public final String getCreatedAt() {
        return this.createdAt;
    }
    
    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    
    public final String getCreatedBy() {
        return this.createdBy;
    }
    
    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
    
    public final String getUpdatedAt() {
        return this.updatedAt;
    }
    
    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
    
    public final String getUpdatedBy() {
        return this.updatedBy;
    }
    
    public final void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
