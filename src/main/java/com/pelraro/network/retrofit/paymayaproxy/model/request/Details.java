/*
 * Holds the card fields of a payment request (number, CVC, expiry month and year) under the
 * snake_case JSON keys named in the annotations. The expiry values are boxed Longs so they can be
 * absent, and they are parcelled with writeValue, which stores a type tag and so keeps null. Both
 * directions use the order card number, month, year, CVC.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Details implements Parcelable {

    @SerializedName("card_number")
    @Expose
    private String cardNumber;
    @SerializedName("cvc")
    @Expose
    private String cvc;
    @SerializedName("exp_month")
    @Expose
    private Long expMonth;
    @SerializedName("exp_year")
    @Expose
    private Long expYear;

    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<Details> {

        private CREATOR() {
        }

        @Override
        public Details createFromParcel(Parcel parcel) {
            return new Details(parcel);
        }

        @Override
        public Details[] newArray(int size) {
            return new Details[size];
        }
    }

    public Details() {
    }

    public Details(Parcel parcel) {
        this();
        this.cardNumber = parcel.readString();
        // Values that are not a Long are read back as null
        Object expMonthValue = parcel.readValue(Long.TYPE.getClassLoader());
        if (!(expMonthValue instanceof Long)) {
            expMonthValue = null;
        }
        // The cast cannot fail, because the value is now a Long or null: a written 12L reads back
        // as 12L and a written null stays null.
        this.expMonth = (Long) expMonthValue;
        Object expYearValue = parcel.readValue(Long.TYPE.getClassLoader());
        if (!(expYearValue instanceof Long)) {
            expYearValue = null;
        }
        this.expYear = (Long) expYearValue;
        // CVC is read last because writeToParcel writes it last, after the two expiry values.
        this.cvc = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final String getCvc() {
        return this.cvc;
    }

    public final Long getExpMonth() {
        return this.expMonth;
    }

    public final Long getExpYear() {
        return this.expYear;
    }

    public final void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public final void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public final void setExpMonth(Long expMonth) {
        this.expMonth = expMonth;
    }

    public final void setExpYear(Long expYear) {
        this.expYear = expYear;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.cardNumber);
        // writeValue writes a null marker for a missing month instead of failing, which is why the
        // reading side must check the type.
        parcel.writeValue(this.expMonth);
        parcel.writeValue(this.expYear);
        parcel.writeString(this.cvc);
    }
}
