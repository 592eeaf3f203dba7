/*
 * Carries a payment intent request made of an amount and an appointment id. Gson can serialize it
 * to JSON, and Android can pass it between components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the two values in the same order, amount first and then appointment
 * id. Both are boxed, so null values survive the round trip.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PaymongoIntentRequest implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    @Expose
    @SerializedName("amount")
    private Double amount;
    @Expose
    @SerializedName("appointmentId")
    private Long appointmentId;

    public static final class CREATOR implements Parcelable.Creator<PaymongoIntentRequest> {
        private CREATOR() {
        }

        public PaymongoIntentRequest createFromParcel(Parcel parcel) {
            return new PaymongoIntentRequest(parcel);
        }

        public PaymongoIntentRequest[] newArray(int size) {
            return new PaymongoIntentRequest[size];
        }
    }

    public PaymongoIntentRequest() {
    }

    public PaymongoIntentRequest(Parcel parcel) {
        this();
        // Reads values in write order. If the order were swapped, the Double would fail the Long
        // check and the Long would fail the Double check, so both fields would come back null.
        Object amountValue = parcel.readValue(Double.TYPE.getClassLoader());
        this.amount = (Double) (amountValue instanceof Double ? amountValue : null);
        Object appointmentIdValue = parcel.readValue(Long.TYPE.getClassLoader());
        this.appointmentId = (Long) (appointmentIdValue instanceof Long ? appointmentIdValue : null);
    }

    /**
     * Either argument may be null; it is stored as given.
     */
    public PaymongoIntentRequest(Double amount, Long appointmentId) {
        this();
        this.amount = amount;
        this.appointmentId = appointmentId;
    }

    public int describeContents() {
        return 0;
    }

    public final Double getAmount() {
        return this.amount;
    }

    public final Long getAppointmentId() {
        return this.appointmentId;
    }

    public final void setAmount(Double amount) {
        this.amount = amount;
    }

    public final void setAppointmentId(Long appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.amount);
        parcel.writeValue(this.appointmentId);
    }
}
