/*
 * Represents one bookable time slot decoded by Gson from JSON, plus an isSelected flag that has no
 * @SerializedName and is held alongside the server data. The object travels between Android
 * components as a Parcelable. date, startTime and endTime are nullable Longs that keep their null
 * state across a parcel round trip. writeToParcel and the Parcel constructor follow the same
 * order: two strings, the three Longs, then the flag as one byte.
 */
package com.pelraro.network.retrofit.accountproxy.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TimeSlotResponseModel implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    @Expose @SerializedName("appointmentTypeId")
    private String appointmentTypeId;
    @Expose @SerializedName("date")
    private Long date;
    @Expose @SerializedName("endTime")
    private Long endTime;
    private boolean isSelected;
    @Expose @SerializedName("providerUserId")
    private String providerUserId;
    @Expose
    @SerializedName("startTime")
    private Long startTime;

    public static final class CREATOR implements android.os.Parcelable.Creator<TimeSlotResponseModel> {
        private CREATOR() {
        }

        @Override
        public TimeSlotResponseModel createFromParcel(Parcel parcel) {
            return new TimeSlotResponseModel(parcel);
        }

        @Override
        public TimeSlotResponseModel[] newArray(int size) {
            return new TimeSlotResponseModel[size];
        }
    }

    public TimeSlotResponseModel() {
    }

    public TimeSlotResponseModel(Parcel parcel) {
        this();
        this.providerUserId = parcel.readString();
        this.appointmentTypeId = parcel.readString();
        // Each Long read is checked with instanceof, so a null written by writeValue, or any
        // non-Long value, ends as null instead of throwing ClassCastException.
        Object dateRead = parcel.readValue(Long.TYPE.getClassLoader());
        Long endTimeValue = null;
        this.date = (Long) (!(dateRead instanceof Long) ? null : dateRead);
        Object startTimeRead = parcel.readValue(Long.TYPE.getClassLoader());
        this.startTime = (Long) (!(startTimeRead instanceof Long) ? null : startTimeRead);
        Object endTimeRead = parcel.readValue(Long.TYPE.getClassLoader());
        if (endTimeRead instanceof Long) {
            endTimeValue = (Long) endTimeRead;
        }
        this.endTime = endTimeValue;
        // The flag travels as one byte: writeToParcel writes true as 1, and 1 != 0 reads back as
        // true, while false is written as 0 and reads back as false.
        this.isSelected = parcel.readByte() != 0;
    }

    public int describeContents() {
        return 0;
    }

    public final String getAppointmentTypeId() {
        return this.appointmentTypeId;
    }

    public final Long getDate() {
        return this.date;
    }

    public final Long getEndTime() {
        return this.endTime;
    }

    public final String getProviderUserId() {
        return this.providerUserId;
    }

    public final Long getStartTime() {
        return this.startTime;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setAppointmentTypeId(String appointmentTypeId) {
        this.appointmentTypeId = appointmentTypeId;
    }

    public final void setDate(Long date) {
        this.date = date;
    }

    public final void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public final void setProviderUserId(String providerUserId) {
        this.providerUserId = providerUserId;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.providerUserId);
        parcel.writeString(this.appointmentTypeId);
        parcel.writeValue(this.date);
        parcel.writeValue(this.startTime);
        parcel.writeValue(this.endTime);
        // Must stay last, to match the readByte at the end of the Parcel constructor.
        parcel.writeByte((byte) (this.isSelected ? 1 : 0));
    }
}
