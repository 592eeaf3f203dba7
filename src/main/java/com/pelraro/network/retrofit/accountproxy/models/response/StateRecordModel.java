/*
 * Describes one state entry as decoded by Gson, with a String field for each JSON key named in
 * @SerializedName and a getter and setter for each field. No value is checked or converted, so
 * codes, ids and timestamps are kept as the text received, and keys absent from the JSON leave
 * their fields null. Instances are not Parcelable, so they must be rebuilt or converted before
 * being placed in a Bundle.
 */
package com.pelraro.network.retrofit.accountproxy.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StateRecordModel {
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    /**
     * Timestamps are strings here but Long in the specialization models, so they cannot be sorted
     * by time or compared with those values without parsing.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    @Expose
    @SerializedName("stateCode")
    private String stateCode;
    @Expose
    @SerializedName("stateId")
    private String stateId;
    /**
     * stateName and stateCode come from separate keys and neither is derived from the other, so
     * one can be present while the other is null.
     */
    @Expose
    @SerializedName("stateName")
    private String stateName;
    @Expose
    @SerializedName("tenantId")
    private String tenantId;
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;
    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;


    public final String getCountryCode() {
        return this.countryCode;
    }

    
    public final String getCreatedAt() {
        return this.createdAt;
    }

    
    public final String getCreatedBy() {
        return this.createdBy;
    }

    
    public final String getStateCode() {
        return this.stateCode;
    }

    
    public final String getStateId() {
        return this.stateId;
    }

    
    public final String getStateName() {
        return this.stateName;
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

    
    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    
    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    
    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    
    public final void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    
    public final void setStateId(String stateId) {
        this.stateId = stateId;
    }

    
    public final void setStateName(String stateName) {
        this.stateName = stateName;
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
