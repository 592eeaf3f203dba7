/*
 * Models the attributes object of a card payment request: a type string plus the nested card
 * Details, named for JSON by Gson annotations. It is Parcelable, so it can be passed between
 * Android components, and it parcels the nested Details through writeValue.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Attributes implements Parcelable {

    @SerializedName("details")
    @Expose
    private Details details;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Android finds this public static field by the name CREATOR and uses it to rebuild instances
     * from a Parcel.
     */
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

    /**
     * Fields are read in the order writeToParcel writes them, type first and then details;
     * changing one order without the other would misread the parcel.
     */
    public Attributes(Parcel parcel) {
        this();
        this.type = parcel.readString();
        // writeValue records the Details class name with the object, and this class loader lets
        // readValue find that class again; a null details comes back as null.
        this.details = (Details) parcel.readValue(Details.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Details getDetails() {
        return this.details;
    }

    public final String getType() {
        return this.type;
    }

    public final void setDetails(Details details) {
        this.details = details;
    }

    public final void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.type);
        parcel.writeValue(this.details);
    }
}
