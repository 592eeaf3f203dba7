/*
 * Carries the tenantId and appontmentId strings that Gson reads from the response metadata under
 * those exact JSON keys, and lets them travel in a Parcel. The Parcel constructor reads tenantId
 * first and appontmentId second, matching the write order in writeToParcel. Swapping either side
 * would silently exchange the two values.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.response.attachpayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Metadata implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    @Expose
    @SerializedName("tenantId")
    private String tenantId;
    @Expose
    @SerializedName("appontmentId")
    private String appontmentId;
    public Metadata() {
    }
	public Metadata(Parcel parcel) {
		this();
		tenantId = parcel.readString();
		appontmentId = parcel.readString();
	}
    @Override
    public int describeContents() {
        return 0;
    }
    public final String getAppontmentId() {
        return appontmentId;
    }
    public final String getTenantId() {
        return tenantId;
    }
    public final void setAppontmentId(String appontmentId) {
        this.appontmentId = appontmentId;
    }
    public final void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(tenantId);
        parcel.writeString(appontmentId);
    }
    public static final class CREATOR implements Parcelable.Creator<Metadata> {
    	private CREATOR() {
        }
    	public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
        @Override
        public Metadata createFromParcel(Parcel parcel) {
            return new Metadata(parcel);
        }
        @Override
        public Metadata[] newArray(int size) {
            return new Metadata[size];
        }
    }
}
