/*
 * Represents a payment entry in the attach response. Gson maps id, type and a nested attributes
 * object of type Attributess from JSON. Because the class is Parcelable, instances can be placed
 * in a Parcel. writeToParcel emits id and then type, the Parcel constructor consumes them in that
 * order, and CREATOR.createFromParcel delegates to that constructor.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.response.attachpayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Payment implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    @Expose
    @SerializedName("attributes")
    private Attributess attributes;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("type")
    private String type;
    public Payment() {
    }
	public Payment(Parcel parcel) {
		this();
		id = parcel.readString();
		type = parcel.readString();
	}       
    @Override
    public int describeContents() {
        return 0;
    }
    public final Attributess getAttributes() {
        return attributes;
    }
    public final String getId() {
        return id;
    }
    public final String getType() {
        return type;
    }
    public final void setAttributes(Attributess attributes) {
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
    public static final class CREATOR implements Parcelable.Creator<Payment> {
    	private CREATOR() {
        }
    	public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
        @Override
        public Payment createFromParcel(Parcel parcel) {
            return new Payment(parcel);
        }
        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    }
}
