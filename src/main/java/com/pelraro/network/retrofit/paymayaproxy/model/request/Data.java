/*
 * Wraps a single Attributes object under the attributes key, the middle level of the card request
 * body, and parcels it by delegating to the Attributes Parcelable code.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Data implements Parcelable {

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;

    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<Data> {

        private CREATOR() {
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

    public Data() {
    }

    public Data(Parcel parcel) {
        this();
        // readParcelable uses the class name that writeParcelable stored, resolved through this
        // loader, to reach the Attributes CREATOR; a null attributes field is read back as null.
        this.attributes = parcel.readParcelable(Attributes.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Attributes getAttributes() {
        return this.attributes;
    }

    public final void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The caller's flags are passed on, so the nested write runs in the same context as this
        // one.
        parcel.writeParcelable(this.attributes, flags);
    }
}
