/*
 * Describes one schedule entry: a date, a start and end time, an optional existing id and a flag
 * saying whether the schedule should be deleted. AddAvailabilitySlotRequest sends a list of these.
 */
package com.pelraro.network.retrofit.accountproxy.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AddAvailabilitySlotRequestModel {
    
    /**
     * All the numbers are boxed Longs. Any that stay null are dropped from the JSON output by a
     * default Gson rather than sent as zero.
     */
    @Expose
    @SerializedName("date")
    private Long date;
    
    /**
     * Sent under the key deleteSchedule. It starts as false, so a fresh entry sends false unless
     * setDeleted changes it.
     */
    @Expose
    @SerializedName("deleteSchedule")
    private Boolean deleted = false;
    
    @Expose
    @SerializedName("endTime")
    private Long endTime;
    
    @Expose
    @SerializedName("providerExceptionScheduleId")
    private Long providerExceptionScheduleId;
    
    @Expose
    @SerializedName("startTime")
    private Long startTime;
    
    public AddAvailabilitySlotRequestModel() {
        super();
    }
    
    public final Long getDate() {
        return this.date;
    }
    
    public final Boolean getDeleted() {
        return this.deleted;
    }
    
    public final Long getEndTime() {
        return this.endTime;
    }
    
    public final Long getProviderExceptionScheduleId() {
        return this.providerExceptionScheduleId;
    }
    
    public final Long getStartTime() {
        return this.startTime;
    }
    
    public final void setDate(Long date) {
        this.date = date;
    }
    
    public final void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }
    
    public final void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
    
    public final void setProviderExceptionScheduleId(Long providerExceptionScheduleId) {
        this.providerExceptionScheduleId = providerExceptionScheduleId;
    }
    
    public final void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
}
