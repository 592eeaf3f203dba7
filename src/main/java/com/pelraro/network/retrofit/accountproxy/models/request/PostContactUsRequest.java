/*
 * Holds a contact message with the sender's name, email and mobile details; Gson serializes it to
 * JSON, and Android passes it between components as a Parcelable. writeToParcel and the Parcel
 * constructor move all six strings in one fixed order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.pelraro.network.retrofit.accountproxy.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PostContactUsRequest implements Parcelable {
    /**
     * Android finds the creator through a static field named CREATOR. The nested class has a
     * private constructor, so this field holds its only instance.
     */
    public static final CREATOR CREATOR = new CREATOR();
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("mobileCountryCode")
    @Expose
    private String mobileCountryCode;
    /**
     * Unlike in LoginRequestModel, the mobile number here is a string.
     */
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    public static final class CREATOR implements Parcelable.Creator<PostContactUsRequest> {
        private CREATOR() {
        }

        @Override
        public PostContactUsRequest createFromParcel(Parcel parcel) {
            return new PostContactUsRequest(parcel);
        }

        @Override
        public PostContactUsRequest[] newArray(int size) {
            return new PostContactUsRequest[size];
        }
    }

    public PostContactUsRequest() {
    }

    /**
     * Fields are read in the exact order writeToParcel writes them: first name, last name, email,
     * message, country code, mobile number. Reordering either side without the other shifts every
     * later value into the wrong field.
     */
    public PostContactUsRequest(Parcel parcel) {
        this();
        this.firstName = parcel.readString();
        this.lastName = parcel.readString();
        this.email = parcel.readString();
        this.message = parcel.readString();
        this.mobileCountryCode = parcel.readString();
        this.mobileNo = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are flattened into the parcel.
        return 0;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getMobileCountryCode() {
        return this.mobileCountryCode;
    }

    public final String getMobileNo() {
        return this.mobileNo;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setMobileCountryCode(String mobileCountryCode) {
        this.mobileCountryCode = mobileCountryCode;
    }

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcel.writeString accepts null and readString returns it as null, so unset fields
        // survive the round trip.
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.email);
        parcel.writeString(this.message);
        parcel.writeString(this.mobileCountryCode);
        parcel.writeString(this.mobileNo);
    }
}
