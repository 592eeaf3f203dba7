package com.pelraro.network.retrofit.accountproxy.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Number of free slots of a provider on one date (yyyy-MM-dd). selected is local to the date
 * picker and not part of the JSON.
 */
public final class DateSlotsResponse implements Serializable {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("availableSlotsCount")
    private Long availableSlotsCount;

    @Expose
    @SerializedName("deviceDayStartTimeStamp")
    private Long deviceDayStartTimeStamp;

    private boolean selected;

    public String getDate() {
        return date;
    }

    public Long getAvailableSlotsCount() {
        return availableSlotsCount;
    }

    public Long getDeviceDayStartTimeStamp() {
        return deviceDayStartTimeStamp;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
