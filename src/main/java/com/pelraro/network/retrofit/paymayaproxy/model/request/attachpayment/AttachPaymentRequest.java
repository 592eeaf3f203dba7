/*
 * Top-level body of an attach-payment request, holding one attachpayment Data under the data key.
 * It parcels the nested Data through writeParcelable, which delegates to that class's own
 * writeToParcel.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.request.attachpayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AttachPaymentRequest implements Parcelable {

    @SerializedName("data")
    @Expose
    private Data data;

    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<AttachPaymentRequest> {

        private CREATOR() {
        }

        @Override
        public AttachPaymentRequest createFromParcel(Parcel parcel) {
            return new AttachPaymentRequest(parcel);
        }

        @Override
        public AttachPaymentRequest[] newArray(int size) {
            return new AttachPaymentRequest[size];
        }
    }

    public AttachPaymentRequest() {
    }

    public AttachPaymentRequest(Parcel parcel) {
        this();
        // Reads back the Data stored by writeToParcel; the class loader resolves the class name
        // recorded with it, and a null data field comes back as null.
        this.data = parcel.readParcelable(Data.class.getClassLoader());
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
        // The caller's flags are passed on unchanged to the nested write.
        parcel.writeParcelable(this.data, flags);
    }
}
