/*
 * Holds an address that Gson reads from snake_case keys and that Android passes between components
 * as a Parcelable. Billing carries one Address and parcels it with writeParcelable, which calls
 * writeToParcel here. The receiving side rebuilds it through CREATOR, whose createFromParcel runs
 * the Parcel constructor. That constructor must read the six strings in exactly the order
 * writeToParcel writes them, because a Parcel stores values by position and not by name.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.response.attachpayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Address implements Parcelable {
    /**
     * Android looks up this field by the name CREATOR when it unparcels an Address, so its name
     * and its public static modifiers must stay.
     */
    public static final CREATOR CREATOR = new CREATOR();

    /**
     * Each field starts as an empty string. When Gson builds the object through the no-argument
     * constructor, a key absent from the JSON keeps this default instead of becoming null.
     */
    @Expose
    @SerializedName("city")
    private String city = "";

    @Expose
    @SerializedName("country")
    private String country = "";

    @Expose
    @SerializedName("line1")
    private String line1 = "";

    @Expose
    @SerializedName("line2")
    private String line2 = "";

    @Expose
    @SerializedName("postal_code")
    private String postalCode = "";

    @Expose
    @SerializedName("state")
    private String state = "";

    public static final class CREATOR implements Creator<Address> {
        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public Address createFromParcel(Parcel parcel) {
            return new Address(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Address[] newArray(int size) {
            return new Address[size];
        }
    }

    public Address() {
    }

    /**
     * Each readString overwrites the empty-string default and returns null where writeToParcel
     * wrote null. A null city therefore stays null after unparceling rather than turning back into
     * an empty string.
     */
    public Address(Parcel parcel) {
        this();
        this.city = parcel.readString();
        this.country = parcel.readString();
        this.line1 = parcel.readString();
        this.line2 = parcel.readString();
        this.postalCode = parcel.readString();
        this.state = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getLine1() {
        return this.line1;
    }

    public final String getLine2() {
        return this.line2;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final String getState() {
        return this.state;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setLine1(String line1) {
        this.line1 = line1;
    }

    public final void setLine2(String line2) {
        this.line2 = line2;
    }

    public final void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public final void setState(String state) {
        this.state = state;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.city);
        parcel.writeString(this.country);
        parcel.writeString(this.line1);
        parcel.writeString(this.line2);
        parcel.writeString(this.postalCode);
        parcel.writeString(this.state);
    }
}
