/*
 * Carries one weekly schedule row for Gson to turn into JSON: day, start and end time, sequence,
 * schedule id and a delete flag. Every value except the flag is kept as a string, and nothing here
 * checks or converts them.
 */
package com.pelraro.network.retrofit.accountproxy.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AddSlotRequestModel {
        @SerializedName("day")
    @Expose
    private String day;
        /**
         * The Java name differs from the JSON key deleteSchedule. The field starts as FALSE, so a
         * new row is sent as not deleted unless setDeleted changes it.
         */
        @SerializedName("deleteSchedule")
    @Expose
    private Boolean deleted = Boolean.FALSE;
        @SerializedName("providerWeeklyScheduleId")
    @Expose
    private String providerWeeklyScheduleId;
        @SerializedName("sequence")
    @Expose
    private String sequence;
        @SerializedName("workingEndTime")
    @Expose
    private String workingEndTime;
        @SerializedName("workingStartTime")
    @Expose
    private String workingStartTime;

    public final String getDay() {
        return this.day;
    }

    public final Boolean getDeleted() {
        return this.deleted;
    }

    public final String getProviderWeeklyScheduleId() {
        return this.providerWeeklyScheduleId;
    }

    public final String getSequence() {
        return this.sequence;
    }

    public final String getWorkingEndTime() {
        return this.workingEndTime;
    }

    public final String getWorkingStartTime() {
        return this.workingStartTime;
    }

    public final void setDay(String day) {
        this.day = day;
    }

    /**
     * Passing null clears the FALSE default, and Gson then leaves the key out unless null
     * serialization is enabled.
     */
    public final void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public final void setProviderWeeklyScheduleId(String providerWeeklyScheduleId) {
        this.providerWeeklyScheduleId = providerWeeklyScheduleId;
    }

    public final void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public final void setWorkingEndTime(String workingEndTime) {
        this.workingEndTime = workingEndTime;
    }

    public final void setWorkingStartTime(String workingStartTime) {
        this.workingStartTime = workingStartTime;
    }
}
