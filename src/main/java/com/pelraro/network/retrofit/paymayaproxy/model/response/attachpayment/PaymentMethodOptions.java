/*
 * Wraps the card options of a payment method, with Gson filling card from the JSON key card and
 * getCard and setCard giving access to it. The class is Parcelable, and CREATOR hands each
 * unparcel request to the Parcel constructor, which starts from the no-argument constructor.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.response.attachpayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaymentMethodOptions implements Parcelable {
    /**
     * Android reflects on this exact field name when recreating instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    @Expose
    @SerializedName("card")
    private Card card;
    public PaymentMethodOptions() {
    }
	public PaymentMethodOptions(Parcel parcel) {
		this();
	}
    @Override
    public int describeContents() {
        return 0;
    }
    public final Card getCard() {
        return card;
    }
    public final void setCard(Card card) {
        this.card = card;
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
    public static final class CREATOR implements Parcelable.Creator<PaymentMethodOptions> {
    	private CREATOR() {
        }
    	public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
        @Override
        public PaymentMethodOptions createFromParcel(Parcel parcel) {
            return new PaymentMethodOptions(parcel);
        }
        @Override
        public PaymentMethodOptions[] newArray(int size) {
            return new PaymentMethodOptions[size];
        }
    }
}
