/*
 * Holds an attributes object with amount, currency, status, client key, timestamps, allowed method
 * names, nested payments, method options and metadata, all filled by Gson from the keys in
 * @SerializedName. It is also Parcelable, and the Parcel constructor and writeToParcel form one
 * contract: both walk the same twelve fields in the same order. Boxed numbers and flags use
 * writeValue, text uses writeString, the two lists use list writers, and the nested objects use
 * writeParcelable.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.response.attachpayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Attributes implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();

    /**
     * A boxed Long, so an absent amount key stays null; writeValue can carry that null through a
     * parcel.
     */
    @Expose
    @SerializedName("amount")
    private Long amount;

    @Expose
    @SerializedName("client_key")
    private String clientKey;

    @Expose
    @SerializedName("created_at")
    private Long createdAt;

    @Expose
    @SerializedName("currency")
    private String currency;

    /**
     * description, lastPaymentError and nextAction are typed as Object, so Gson stores a Map,
     * List, String, Double or Boolean depending on the JSON shape. None of the three is written to
     * the parcel, so they come back null after unparceling.
     */
    @Expose
    @SerializedName("description")
    private Object description;

    @Expose
    @SerializedName("last_payment_error")
    private Object lastPaymentError;

    @Expose
    @SerializedName("livemode")
    private Boolean livemode;

    @Expose
    @SerializedName("metadata")
    private Metadata metadata;

    @Expose
    @SerializedName("next_action")
    private Object nextAction;

    /**
     * Read back with createStringArrayList, which returns null when writeStringList was given
     * null. A null list therefore stays null after a round trip rather than becoming empty.
     */
    @Expose
    @SerializedName("payment_method_allowed")
    private List<String> paymentMethodAllowed;

    @Expose
    @SerializedName("payment_method_options")
    private PaymentMethodOptions paymentMethodOptions;

    @Expose
    @SerializedName("payments")
    private List<Payment> payments;

    @Expose
    @SerializedName("statement_descriptor")
    private String statementDescriptor;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("updated_at")
    private Long updatedAt;

    public static final class CREATOR implements Creator<Attributes> {
        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public Attributes createFromParcel(Parcel parcel) {
            return new Attributes(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Attributes[] newArray(int size) {
            return new Attributes[size];
        }
    }

    public Attributes() {
    }

    /**
     * Mirrors writeToParcel step by step. Reading one field out of order would shift every later
     * value onto the wrong field.
     */
    public Attributes(Parcel parcel) {
        this();
        // The instanceof test keeps the value only when readValue returned a Long. An amount of
        // 25000 written as a Long reads back as 25000, and a null amount reads back as null.
        // Long.TYPE is the primitive class, whose class loader is null; that is enough because a
        // Long needs no class loading.
        Object amountValue = parcel.readValue(Long.TYPE.getClassLoader());
        this.amount = (Long) (!(amountValue instanceof Long) ? null : amountValue);
        this.currency = parcel.readString();
        this.statementDescriptor = parcel.readString();
        this.status = parcel.readString();
        Object livemodeValue = parcel.readValue(Boolean.TYPE.getClassLoader());
        this.livemode = (Boolean) (!(livemodeValue instanceof Boolean) ? null : livemodeValue);
        this.clientKey = parcel.readString();
        Object createdAtValue = parcel.readValue(Long.TYPE.getClassLoader());
        this.createdAt = (Long) (!(createdAtValue instanceof Long) ? null : createdAtValue);
        Object updatedAtValue = parcel.readValue(Long.TYPE.getClassLoader());
        this.updatedAt = (Long) (!(updatedAtValue instanceof Long) ? null : updatedAtValue);
        this.paymentMethodAllowed = parcel.createStringArrayList();
        // Rebuilds each Payment through Payment.CREATOR. writeTypedList stores a count and then
        // each element, so both sides must use this typed-list pair.
        this.payments = parcel.createTypedArrayList(Payment.CREATOR);
        // Each nested object is read with its own class's loader, so readParcelable can find the
        // class that writeParcelable named.
        this.paymentMethodOptions = parcel.readParcelable(PaymentMethodOptions.class.getClassLoader());
        this.metadata = parcel.readParcelable(Metadata.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final Long getAmount() {
        return this.amount;
    }

    public final String getClientKey() {
        return this.clientKey;
    }

    public final Long getCreatedAt() {
        return this.createdAt;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final Object getDescription() {
        return this.description;
    }

    public final Object getLastPaymentError() {
        return this.lastPaymentError;
    }

    public final Boolean getLivemode() {
        return this.livemode;
    }

    public final Metadata getMetadata() {
        return this.metadata;
    }

    public final Object getNextAction() {
        return this.nextAction;
    }

    public final List<String> getPaymentMethodAllowed() {
        return this.paymentMethodAllowed;
    }

    public final PaymentMethodOptions getPaymentMethodOptions() {
        return this.paymentMethodOptions;
    }

    public final List<Payment> getPayments() {
        return this.payments;
    }

    public final String getStatementDescriptor() {
        return this.statementDescriptor;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Long getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setAmount(Long amount) {
        this.amount = amount;
    }

    public final void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public final void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setDescription(Object description) {
        this.description = description;
    }

    public final void setLastPaymentError(Object lastPaymentError) {
        this.lastPaymentError = lastPaymentError;
    }

    public final void setLivemode(Boolean livemode) {
        this.livemode = livemode;
    }

    public final void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public final void setNextAction(Object nextAction) {
        this.nextAction = nextAction;
    }

    public final void setPaymentMethodAllowed(List<String> paymentMethodAllowed) {
        this.paymentMethodAllowed = paymentMethodAllowed;
    }

    public final void setPaymentMethodOptions(PaymentMethodOptions paymentMethodOptions) {
        this.paymentMethodOptions = paymentMethodOptions;
    }

    public final void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    public final void setStatementDescriptor(String statementDescriptor) {
        this.statementDescriptor = statementDescriptor;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them. Any field added
     * later must go at the same position on both sides.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Uses writeValue rather than writeLong, because writeLong would unbox the value and throw
        // NullPointerException on a null amount.
        parcel.writeValue(this.amount);
        parcel.writeString(this.currency);
        parcel.writeString(this.statementDescriptor);
        parcel.writeString(this.status);
        parcel.writeValue(this.livemode);
        parcel.writeString(this.clientKey);
        parcel.writeValue(this.createdAt);
        parcel.writeValue(this.updatedAt);
        parcel.writeStringList(this.paymentMethodAllowed);
        parcel.writeTypedList(this.payments);
        parcel.writeParcelable(this.paymentMethodOptions, flags);
        parcel.writeParcelable(this.metadata, flags);
    }
}
