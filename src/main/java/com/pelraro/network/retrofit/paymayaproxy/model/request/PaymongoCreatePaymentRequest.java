/*
 * Top-level body of a card payment request, holding one Data under the data key; serialized by
 * Gson it nests as data, then attributes, then type and details.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PaymongoCreatePaymentRequest implements Parcelable {

    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Android uses this public static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<PaymongoCreatePaymentRequest> {

        private CREATOR() {
        }

        @Override
        public PaymongoCreatePaymentRequest createFromParcel(Parcel parcel) {
            return new PaymongoCreatePaymentRequest(parcel);
        }

        @Override
        public PaymongoCreatePaymentRequest[] newArray(int size) {
            return new PaymongoCreatePaymentRequest[size];
        }
    }

    public PaymongoCreatePaymentRequest() {
    }

    public PaymongoCreatePaymentRequest(Parcel parcel) {
        this();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
