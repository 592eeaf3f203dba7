/*
 * Holds an appointment address that Gson maps to JSON and that Android can pass between components
 * as a Parcelable. writeToParcel writes nine strings and then the save flag in a fixed order. The
 * Parcel constructor reads them back in that same order. CREATOR links the two so the platform can
 * rebuild an instance. A Parcel stores no field names, so the two methods must change together.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AppointmentAddress implements Parcelable {
    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel; it hands off to the Parcel constructor.
     */
    public static final CREATOR CREATOR = new CREATOR();
    @Expose
    @SerializedName("addressLineOne")
    private String addressLineOne;
    @Expose
    @SerializedName("addressLineTwo")
    private String addressLineTwo;
    /**
     * Coordinates are held as strings, so no numeric parsing or range check happens in this class.
     */
    @Expose
    @SerializedName("addressLongitute")
    private String addressLongitute;
    @Expose
    @SerializedName("addressLatitute")
    private String addressLatitute;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    @Expose
    @SerializedName("stateCode")
    private String stateCode;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("zipCode")
    private String zipCode;
    @Expose
    @SerializedName("addressAlias")
    private String addressAlias;
    /**
     * A boxed Boolean lets the flag be absent as null in JSON and across parceling, which stays
     * distinct from false.
     */
    @Expose
    @SerializedName("saveAddressForFuture")
    private Boolean saveAddressForFuture;

    public static final class CREATOR implements Parcelable.Creator<AppointmentAddress> {
        /**
         * The private constructor means the static field is the only instance.
         */
        private CREATOR() {
        }

        public AppointmentAddress createFromParcel(Parcel parcel) {
            return new AppointmentAddress(parcel);
        }

        /**
         * Returns an array of the given length filled with nulls, as the Creator contract
         * requires.
         */
        public AppointmentAddress[] newArray(int size) {
            return new AppointmentAddress[size];
        }
    }

    public AppointmentAddress() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding, removing or reordering a
     * field in only one of the two methods shifts every later value into the wrong field.
     */
    public AppointmentAddress(Parcel parcel) {
        this();
        this.addressLineOne = parcel.readString();
        this.addressLineTwo = parcel.readString();
        // Longitude is read before latitude to match writeToParcel. Swapping only one side would
        // silently exchange the two coordinates.
        this.addressLongitute = parcel.readString();
        this.addressLatitute = parcel.readString();
        this.countryCode = parcel.readString();
        this.stateCode = parcel.readString();
        this.city = parcel.readString();
        this.zipCode = parcel.readString();
        this.addressAlias = parcel.readString();
        // Boolean.TYPE is the primitive class, whose getClassLoader() returns null, so readValue
        // uses its default loader, which is enough for Boolean. writeValue stores a type tag, so a
        // written null reads back as null.
        Object saveAddressForFutureValue = parcel.readValue(Boolean.TYPE.getClassLoader());
        // Any value that is not a Boolean, including null, becomes null, so an unset flag stays
        // null instead of turning into false.
        this.saveAddressForFuture = (Boolean) (saveAddressForFutureValue instanceof Boolean ? saveAddressForFutureValue : null);
    }

    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public final String getAddressAlias() {
        return this.addressAlias;
    }

    public final String getAddressLatitute() {
        return this.addressLatitute;
    }

    public final String getAddressLineOne() {
        return this.addressLineOne;
    }

    public final String getAddressLineTwo() {
        return this.addressLineTwo;
    }

    public final String getAddressLongitute() {
        return this.addressLongitute;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final Boolean getSaveAddressForFuture() {
        return this.saveAddressForFuture;
    }

    public final String getStateCode() {
        return this.stateCode;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    public final void setAddressAlias(String addressAlias) {
        this.addressAlias = addressAlias;
    }

    public final void setAddressLatitute(String addressLatitute) {
        this.addressLatitute = addressLatitute;
    }

    public final void setAddressLineOne(String addressLineOne) {
        this.addressLineOne = addressLineOne;
    }

    public final void setAddressLineTwo(String addressLineTwo) {
        this.addressLineTwo = addressLineTwo;
    }

    public final void setAddressLongitute(String addressLongitute) {
        this.addressLongitute = addressLongitute;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setSaveAddressForFuture(Boolean saveAddressForFuture) {
        this.saveAddressForFuture = saveAddressForFuture;
    }

    public final void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public final void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.addressLineOne);
        parcel.writeString(this.addressLineTwo);
        parcel.writeString(this.addressLongitute);
        parcel.writeString(this.addressLatitute);
        parcel.writeString(this.countryCode);
        parcel.writeString(this.stateCode);
        parcel.writeString(this.city);
        parcel.writeString(this.zipCode);
        parcel.writeString(this.addressAlias);
        // writeValue is used instead of a boolean write so a null flag survives the round trip,
        // matching the readValue on the reading side.
        parcel.writeValue(this.saveAddressForFuture);
    }
}
