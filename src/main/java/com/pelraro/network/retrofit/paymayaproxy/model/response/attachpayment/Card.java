/*
 * Models the card options of a payment-attach response. Gson binds requestThreeDSecure to the JSON
 * key request_three_d_secure, and Parcelable support copies that single string through a Parcel.
 * writeToParcel writes it, the Parcel constructor reads it back, and CREATOR calls that
 * constructor.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.response.attachpayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Card implements Parcelable {
    /**
     * Android finds this public static field by the exact name CREATOR. The null marker argument
     * only routes construction to the private no-argument constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    @Expose
    @SerializedName("request_three_d_secure")
    private String requestThreeDSecure;
    public Card() {
    }
	public Card(Parcel parcel) {
		this();
		requestThreeDSecure = parcel.readString();
	}
    @Override
    public int describeContents() {
        return 0;
    }
    public final String getRequestThreeDSecure() {
        return requestThreeDSecure;
    }
    public final void setRequestThreeDSecure(String requestThreeDSecure) {
        this.requestThreeDSecure = requestThreeDSecure;
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(requestThreeDSecure);
    }
    public static final class CREATOR implements Parcelable.Creator<Card> {
    	private CREATOR() {
        } 
    	public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
        @Override
        public Card createFromParcel(Parcel parcel) {
            return new Card(parcel);
        }
        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    }
}
