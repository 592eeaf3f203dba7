/*
 * Wraps the single data object of a JSON response, filled by Gson from the data key, and is
 * Parcelable so the whole response can move between Android components. Parceling recurses:
 * writeToParcel hands the Data to writeParcelable, and the Parcel constructor, reached through
 * CREATOR, rebuilds it with readParcelable.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.response.attachpayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AttachPaymentResponse implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("data")
    private Data data;

    public static final class CREATOR implements Creator<AttachPaymentResponse> {
        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public AttachPaymentResponse createFromParcel(Parcel parcel) {
            return new AttachPaymentResponse(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public AttachPaymentResponse[] newArray(int size) {
            return new AttachPaymentResponse[size];
        }
    }

    public AttachPaymentResponse() {
    }

    public AttachPaymentResponse(Parcel parcel) {
        this();
        // Passing Data's class loader lets readParcelable load the class named in the parcel. A
        // null data that writeParcelable wrote comes back as null.
        this.data = parcel.readParcelable(Data.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.data, flags);
    }
}
