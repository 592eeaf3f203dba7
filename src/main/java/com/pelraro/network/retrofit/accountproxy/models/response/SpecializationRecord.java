/*
 * Carries one specialization with its nested sub-specializations, filled by Gson from JSON and
 * passed between Android components as a Parcelable. A Parcel holds no field names, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order: two
 * strings, two nullable Longs, four more strings, then the list. The status flag lives only in
 * memory. It is transient, so Gson ignores it, and it is never parcelled, so a copy rebuilt from a
 * Parcel always starts with status false.
 */
package com.pelraro.network.retrofit.accountproxy.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class SpecializationRecord implements Parcelable {
    /**
     * Android looks up this static CREATOR by name to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR();
    @Expose @SerializedName("createdAt")
    private Long createdAt;
    @Expose @SerializedName("createdBy")
    private String createdBy;
    @Expose @SerializedName("description")
    private String description;
    @Expose @SerializedName("specialization")
    private String specialization;
    @Expose @SerializedName("specializationId")
    private String specializationId;
    /**
     * transient keeps Gson from reading or writing this flag, so it changes only through
     * setStatus.
     */
    private transient boolean status;
    /**
     * Starts as an empty list and is never replaced, so there is no setter. Callers change its
     * contents through the list returned by getSubSpecializations, and the Parcel constructor
     * appends into it.
     */
    @Expose @SerializedName("subSpecializations")
    private final List<SubSpecializationRecord> subSpecializations = new ArrayList();
    @Expose @SerializedName("tenantId")
    private String tenantId;
    @Expose @SerializedName("updatedAt")
    private Long updatedAt;
    @Expose @SerializedName("updatedBy")
    private String updatedBy;

    public static final class CREATOR implements android.os.Parcelable.Creator<SpecializationRecord> {
        private CREATOR() {
        }

        @Override
        public SpecializationRecord createFromParcel(Parcel parcel) {
            return new SpecializationRecord(parcel);
        }

        @Override
        public SpecializationRecord[] newArray(int size) {
            return new SpecializationRecord[size];
        }
    }

    public SpecializationRecord() {
    }

    public SpecializationRecord(Parcel parcel) {
        this();
        this.createdBy = parcel.readString();
        this.updatedBy = parcel.readString();
        // readValue returns null when writeValue stored a null Long, and the instanceof test turns
        // anything other than a Long into null as well, so both timestamps may be null after a
        // round trip.
        Object createdAtRead = parcel.readValue(Long.TYPE.getClassLoader());
        Long updatedAtValue = null;
        this.createdAt = (Long) (!(createdAtRead instanceof Long) ? null : createdAtRead);
        Object updatedAtRead = parcel.readValue(Long.TYPE.getClassLoader());
        if (updatedAtRead instanceof Long) {
            updatedAtValue = (Long) updatedAtRead;
        }
        this.updatedAt = updatedAtValue;
        this.specializationId = parcel.readString();
        this.specialization = parcel.readString();
        this.description = parcel.readString();
        this.tenantId = parcel.readString();
        // writeList stored each SubSpecializationRecord through writeValue as a Parcelable; the
        // class loader given here lets readList find its CREATOR.
        parcel.readList(this.subSpecializations, SubSpecializationRecord.class.getClassLoader());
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

    public final String getSpecialization() {
        return this.specialization;
    }

    public final String getSpecializationId() {
        return this.specializationId;
    }

    public final boolean getStatus() {
        return this.status;
    }

    public final List<SubSpecializationRecord> getSubSpecializations() {
        return this.subSpecializations;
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

    public final void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setSpecialization(String specialization) {
        this.specialization = specialization;
    }

    public final void setSpecializationId(String specializationId) {
        this.specializationId = specializationId;
    }

    public final void setStatus(boolean status) {
        this.status = status;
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

    /**
     * The order here must match the Parcel constructor exactly, because adding a field in only one
     * of the two places shifts every later read.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.createdBy);
        parcel.writeString(this.updatedBy);
        parcel.writeValue(this.createdAt);
        parcel.writeValue(this.updatedAt);
        parcel.writeString(this.specializationId);
        parcel.writeString(this.specialization);
        parcel.writeString(this.description);
        parcel.writeString(this.tenantId);
        parcel.writeList(this.subSpecializations);
    }
}
