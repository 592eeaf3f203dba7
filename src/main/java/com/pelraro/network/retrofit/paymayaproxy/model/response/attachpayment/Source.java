/*
 * Describes the payment source in an attach response: Gson binds id, type, brand, country and
 * last4 by matching JSON keys. All five are strings, and all five cross a Parcel. writeToParcel
 * emits them as id, type, brand, country, last4, and the Parcel constructor reads them back in
 * exactly that order. CREATOR's newArray gives Android typed arrays when it unparcels collections.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.response.attachpayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Source implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("brand")
    private String brand;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * Because this is a String, a JSON string value of 0042 stays 0042 here rather than becoming
     * 42.
     */
    @Expose
    @SerializedName("last4")
    private String last4;
    public Source() {
    }
	/**
	 * A Parcel is read in sequence, so each readString takes the next value written. Reading brand
	 * before type would put the type value into brand.
	 */
	public Source(Parcel parcel) {
		this();
		id = parcel.readString();
		type =  parcel.readString();
		brand = parcel.readString();
		country = parcel.readString();
		last4 = parcel.readString();
	}
    @Override
    public int describeContents() {
        return 0;
    }
    public final String getBrand() {
        return brand;
    }
    public final String getCountry() {
        return country;
    }
    public final String getId() {
        return id;
    }
    public final String getLast4() {
        return last4;
    }
    public final String getType() {
        return type;
    }
    public final void setBrand(String brand) {
        this.brand = brand;
    }
    public final void setCountry(String country) {
        this.country = country;
    }
    public final void setId(String id) {
        this.id = id;
    }
    public final void setLast4(String last4) {
        this.last4 = last4;
    }
    public final void setType(String type) {
        this.type = type;
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
		parcel.writeString(type);
		parcel.writeString(brand);
		parcel.writeString(country);
		parcel.writeString(last4);
    }
    public static final class CREATOR implements Parcelable.Creator<Source> {
    	private CREATOR() {
        }
    	public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
        @Override
        public Source createFromParcel(Parcel parcel) {
            return new Source(parcel);
        }
        @Override
        public Source[] newArray(int size) {
            return new Source[size];
        }
    }
}
