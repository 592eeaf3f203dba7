/*
 * Carries a patient invitation (first and last name, email, mobile country code and number) for
 * Gson to serialize and for Android to pass as a Parcelable. It has the same layout as
 * PostContactUsRequest but no message field, so its parcel holds five strings.
 */
package com.pelraro.network.retrofit.accountproxy.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PostInvitePatientRequest implements Parcelable {
    /**
     * Android looks up the creator by this field name, and the nested class's private constructor
     * keeps this the single instance.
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
    @SerializedName("mobileCountryCode")
    @Expose
    private String mobileCountryCode;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    public static final class CREATOR implements Parcelable.Creator<PostInvitePatientRequest> {
        private CREATOR() {
        }

        @Override
        public PostInvitePatientRequest createFromParcel(Parcel parcel) {
            return new PostInvitePatientRequest(parcel);
        }

        @Override
        public PostInvitePatientRequest[] newArray(int size) {
            return new PostInvitePatientRequest[size];
        }
    }

    public PostInvitePatientRequest() {
    }

    /**
     * Reads the five strings in writeToParcel's order: first name, last name, email, country code,
     * mobile number. A mismatch between the two methods puts values into the wrong fields.
     */
    public PostInvitePatientRequest(Parcel parcel) {
        this();
        this.firstName = parcel.readString();
        this.lastName = parcel.readString();
        this.email = parcel.readString();
        this.mobileCountryCode = parcel.readString();
        this.mobileNo = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Zero marks that the parcel carries no file descriptors.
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

    public final void setMobileCountryCode(String mobileCountryCode) {
        this.mobileCountryCode = mobileCountryCode;
    }

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Null fields are written as null strings and read back as null, so a partly filled
        // request round-trips unchanged.
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.email);
        parcel.writeString(this.mobileCountryCode);
        parcel.writeString(this.mobileNo);
    }
}
