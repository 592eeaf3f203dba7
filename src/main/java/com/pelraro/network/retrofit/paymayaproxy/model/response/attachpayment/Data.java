/*
 * Models the data object of a payment-attach response: Gson fills id, type and a nested attributes
 * object from the matching JSON keys. Parceling writes id and then type, and the Parcel
 * constructor reads them in that same order. CREATOR sends Android's unparceling through that
 * constructor, so any new parcelled field must be written and read at the same position.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.response.attachpayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Data implements Parcelable {
    /**
     * The marker constructor ignores its argument and delegates to the private one, so passing
     * null is enough to build the single creator instance Android needs.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    @Expose
    @SerializedName("attributes")
    private Attributes attributes;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("type")
    private String type;
    public Data() {
    }
	public Data(Parcel parcel) {
		this();
		id = parcel.readString();
		type = parcel.readString();
	}
    @Override
    public int describeContents() {
        return 0;
    }
    public final Attributes getAttributes() {
        return attributes;
    }
    public final String getId() {
        return id;
    }
    public final String getType() {
        return type;
    }
    public final void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }
    public final void setId(String id) {
        this.id = id;
    }
    public final void setType(String type) {
        this.type = type;
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(type);
    }
    public static final class CREATOR implements Parcelable.Creator<Data> {
    	private CREATOR() {
        }
       	public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
        @Override
        public Data createFromParcel(Parcel parcel) {
            return new Data(parcel);
        }
        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    }
}
