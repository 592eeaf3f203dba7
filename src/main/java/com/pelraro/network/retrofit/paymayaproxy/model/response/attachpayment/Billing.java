/*
 * Holds billing details (email, name, phone and a nested Address) that Gson fills from their JSON
 * keys and that Attributess parcels as a nested object. writeToParcel writes the three strings and
 * then hands the Address to writeParcelable. The Parcel constructor, reached through CREATOR,
 * reads them back in that order, so one parcel carries the whole billing block.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.response.attachpayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Billing implements Parcelable {
    /**
     * Android finds this public static field by the name CREATOR when unparceling a Billing, so
     * that name must stay.
     */
    public static final CREATOR CREATOR = new CREATOR();

    /**
     * Null when the JSON has no address key; writeParcelable and readParcelable carry that null
     * through a parcel.
     */
    @Expose
    @SerializedName("address")
    private Address address;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("phone")
    private String phone;

    public static final class CREATOR implements Creator<Billing> {
        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public Billing createFromParcel(Parcel parcel) {
            return new Billing(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Billing[] newArray(int size) {
            return new Billing[size];
        }
    }

    public Billing() {
    }

    /**
     * Reads email, name, phone and address in the order writeToParcel writes them. Any field added to the
     * parcel must be written and read at the same position.
     */
    public Billing(Parcel parcel) {
        this();
        this.email = parcel.readString();
        this.name = parcel.readString();
        this.phone = parcel.readString();
        this.address = parcel.readParcelable(Address.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final Address getAddress() {
        return this.address;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setAddress(Address address) {
        this.address = address;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.email);
        parcel.writeString(this.name);
        parcel.writeString(this.phone);
        // The Address goes last. writeParcelable writes its class name and then its six strings,
        // or only a null marker when address is null.
        parcel.writeParcelable(this.address, flags);
    }
}
