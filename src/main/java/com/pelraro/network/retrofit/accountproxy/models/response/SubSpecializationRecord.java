/*
 * Carries one sub-specialization entry, decoded by Gson from JSON, moved between Android
 * components as a Parcelable, and also held in SpecializationRecord's list. The no-arg constructor
 * seeds createdAt, updatedAt and tenantId with zero, while the Parcel constructor replaces them
 * with whatever was written, including null. writeToParcel and the Parcel constructor share one
 * fixed order: two strings, three nullable Longs, two strings, then tenantId.
 */
package com.pelraro.network.retrofit.accountproxy.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SubSpecializationRecord implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    @Expose @SerializedName("createdAt")
    private Long createdAt;
    @Expose @SerializedName("createdBy")
    private String createdBy;
    @Expose @SerializedName("description")
    private String description;
    @Expose @SerializedName("qualificationId")
    private Long qualificationId;
    @Expose @SerializedName("qualificationName")
    private String qualificationName;
    @Expose @SerializedName("tenantId")
    private Long tenantId;
    @Expose @SerializedName("updatedAt")
    private Long updatedAt;
    @Expose @SerializedName("updatedBy")
    private String updatedBy;

    public static final class CREATOR implements android.os.Parcelable.Creator<SubSpecializationRecord> {
        private CREATOR() {
        }

        @Override
        public SubSpecializationRecord createFromParcel(Parcel parcel) {
            return new SubSpecializationRecord(parcel);
        }

        @Override
        public SubSpecializationRecord[] newArray(int size) {
            return new SubSpecializationRecord[size];
        }
    }

    /**
     * Gson uses this constructor when it creates instances, so createdAt, updatedAt and tenantId
     * stay 0 when their keys are missing from the JSON, whereas qualificationId stays null.
     */
    public SubSpecializationRecord() {
        // One boxed zero is shared by the three fields; Long is immutable, so setting one field
        // never changes the others.
        Long zero = Long.valueOf(0);
        this.createdAt = zero;
        this.updatedAt = zero;
        this.tenantId = zero;
    }

    public SubSpecializationRecord(Parcel parcel) {
        // this() first sets the zero defaults, but every one of those fields is reassigned below,
        // so a null written to the parcel comes back as null rather than 0. For example, a record
        // whose tenantId was null is rebuilt with tenantId null.
        this();
        Object tenantIdValue = null;
        this.createdBy = parcel.readString();
        this.updatedBy = parcel.readString();
        Object createdAtRead = parcel.readValue(Long.TYPE.getClassLoader());
        this.createdAt = (Long) (!(createdAtRead instanceof Long) ? null : createdAtRead);
        Object updatedAtRead = parcel.readValue(Long.TYPE.getClassLoader());
        this.updatedAt = (Long) (!(updatedAtRead instanceof Long) ? null : updatedAtRead);
        Object qualificationIdRead = parcel.readValue(Long.TYPE.getClassLoader());
        this.qualificationId = (Long) (!(qualificationIdRead instanceof Long) ? null : qualificationIdRead);
        this.qualificationName = parcel.readString();
        this.description = parcel.readString();
        // tenantId is written last, so it is read last; moving it in writeToParcel without moving
        // this read would hand its value to a different field.
        Object tenantIdRead = parcel.readValue(Long.TYPE.getClassLoader());
        if (tenantIdRead instanceof Long) {
            tenantIdValue = tenantIdRead;
        }
        this.tenantId = (Long) tenantIdValue;
    }

    public int describeContents() {
        return 0;
    }

    public final Long getCreatedAt() {
        return this.createdAt;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Long getQualificationId() {
        return this.qualificationId;
    }

    public final String getQualificationName() {
        return this.qualificationName;
    }

    public final Long getTenantId() {
        return this.tenantId;
    }

    public final Long getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getUpdatedBy() {
        return this.updatedBy;
    }

    public final void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setQualificationId(Long qualificationId) {
        this.qualificationId = qualificationId;
    }

    public final void setQualificationName(String qualificationName) {
        this.qualificationName = qualificationName;
    }

    public final void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public final void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * The Long fields go through writeValue rather than writeLong so that null survives the round
     * trip, since writeLong needs a non-null value.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.createdBy);
        parcel.writeString(this.updatedBy);
        parcel.writeValue(this.createdAt);
        parcel.writeValue(this.updatedAt);
        parcel.writeValue(this.qualificationId);
        parcel.writeString(this.qualificationName);
        parcel.writeString(this.description);
        parcel.writeValue(this.tenantId);
    }
}
