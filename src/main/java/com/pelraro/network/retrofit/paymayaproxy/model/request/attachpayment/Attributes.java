/*
 * Carries the client key and the payment method identifier used to attach a payment, under the
 * client_key and payment_method JSON keys. Both are plain strings written with writeString, so
 * null values survive a parcel round trip.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.request.attachpayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Attributes implements Parcelable {

    /**
     * Gson names this key client_key, so the Java name can differ from the JSON key.
     */
    @SerializedName("client_key")
    @Expose
    private String clientKey;

    @SerializedName("payment_method")
    @Expose
    private String paymentMethod;

    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<Attributes> {

        private CREATOR() {
        }

        @Override
        public Attributes createFromParcel(Parcel parcel) {
            return new Attributes(parcel);
        }

        @Override
        public Attributes[] newArray(int size) {
            return new Attributes[size];
        }
    }

    public Attributes() {
    }

    public Attributes(Parcel parcel) {
        this();
        // Payment method is read first and client key second, matching writeToParcel; because both
        // are strings, swapping the order on one side would silently exchange the two values.
        this.paymentMethod = parcel.readString();
        this.clientKey = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getClientKey() {
        return this.clientKey;
    }

    public final String getPaymentMethod() {
        return this.paymentMethod;
    }

    public final void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public final void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.paymentMethod);
        parcel.writeString(this.clientKey);
    }
}
