/*
 * Holds one city entry with its own code and id, the country and state codes it belongs to, a
 * tenant id and audit fields. Gson fills it from JSON through the no-argument constructor.
 * Parcelable support lets Android pass it between components: writeToParcel writes ten values, the
 * Parcel constructor reads them back in the same order, and CREATOR connects the two.
 */
package com.pelraro.network.retrofit.accountproxy.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CityRecordModel implements Parcelable {
    
    @Expose
    @SerializedName("cityCode")
    private String cityCode;
    
    @Expose
    @SerializedName("cityId")
    private String cityId;
    
    @Expose
    @SerializedName("cityName")
    private String cityName;
    
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    
    /**
     * createdAt and updatedAt are boxed Longs, so they can stay null when their keys are absent.
     * Every other field is a String.
     */
    @Expose
    @SerializedName("createdAt")
    private Long createdAt;
    
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    
    @Expose
    @SerializedName("stateCode")
    private String stateCode;
    
    @Expose
    @SerializedName("tenantId")
    private String tenantId;
    
    @Expose
    @SerializedName("updatedAt")
    private Long updatedAt;
    
    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;
    
    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final CityRecordModel.CREATOR CREATOR = new CityRecordModel.CREATOR();
    
    /**
     * Mirrors writeToParcel: two strings, two nullable Longs, then six strings. Any change to
     * either method needs the same change at the same position in the other.
     */
    public CityRecordModel(Parcel parcel) {
        super();
        createdBy = parcel.readString();
        updatedBy = parcel.readString();
        // long.class is the primitive type, and its getClassLoader() returns null. That is enough
        // here because readValue decodes a Long from its type tag without loading any class.
        Class<Long> longClass = long.class;
        // Nullable Long values are written with writeValue, so anything else reads back as null
        Object createdAtValue = parcel.readValue(longClass.getClassLoader());
        // Example: writeValue(42L) reads back as the Long 42, and writeValue(null) reads back as
        // null. Any other object type is turned into null by the instanceof test instead of
        // failing the cast.
        createdAt = createdAtValue instanceof Long ? (Long) createdAtValue : null;
        Object updatedAtValue = parcel.readValue(longClass.getClassLoader());
        updatedAt = updatedAtValue instanceof Long ? (Long) updatedAtValue : null;
        cityId = parcel.readString();
        tenantId = parcel.readString();
        cityName = parcel.readString();
        cityCode = parcel.readString();
        countryCode = parcel.readString();
        stateCode = parcel.readString();
    }
    
    /**
     * Returns 0 because the parcel holds only strings and Long values, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    public final String getCityCode() {
        return this.cityCode;
    }
    
    public final String getCityId() {
        return this.cityId;
    }
    
    public final String getCityName() {
        return this.cityName;
    }
    
    public final String getCountryCode() {
        return this.countryCode;
    }
    
    public final Long getCreatedAt() {
        return this.createdAt;
    }
    
    public final String getCreatedBy() {
        return this.createdBy;
    }
    
    public final String getStateCode() {
        return this.stateCode;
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
    
    public final void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
    
    public final void setCityId(String cityId) {
        this.cityId = cityId;
    }
    
    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }
    
    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    
    public final void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }
    
    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
    
    public final void setStateCode(String stateCode) {
        this.stateCode = stateCode;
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
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(createdBy);
        parcel.writeString(updatedBy);
        // Uses writeValue rather than writeLong, because writeLong cannot carry null. writeValue
        // also adds the type tag that the Parcel constructor checks.
        parcel.writeValue(createdAt);
        parcel.writeValue(updatedAt);
        parcel.writeString(cityId);
        parcel.writeString(tenantId);
        parcel.writeString(cityName);
        parcel.writeString(cityCode);
        parcel.writeString(countryCode);
        parcel.writeString(stateCode);
    }
    
    /**
     * Gson uses this constructor, and every field starts as null.
     */
    public CityRecordModel() {
        super();
    }
    
    public static final class CREATOR implements Parcelable.Creator<CityRecordModel> {
        
        private CREATOR() {
            super();
        }
        
        @Override
        public CityRecordModel createFromParcel(Parcel parcel) {
            return new CityRecordModel(parcel);
        }
        
        @Override
        public CityRecordModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel machinery fills
            // element by element.
            return new CityRecordModel[size];
        }
    }
}
