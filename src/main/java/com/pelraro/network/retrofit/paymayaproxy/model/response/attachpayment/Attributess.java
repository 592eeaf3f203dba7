/*
 * Holds a second attributes shape with amounts, fees, net amount, billing, source, status and
 * timestamps, filled by Gson from the keys named in @SerializedName. It is also Parcelable:
 * writeToParcel and the Parcel constructor walk the same seventeen fields in the same order. Boxed
 * numbers and flags use writeValue and an instanceof-checked readValue, text uses writeString and
 * readString, and the nested Billing and Source use writeParcelable and readParcelable. Billing in
 * turn parcels its Address, so one call here serializes the whole billing tree.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.response.attachpayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Attributess implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();

    /**
     * accessUrl, description, externalReferenceNumber, payout and taxAmount are typed as Object,
     * so Gson stores a Map, List, String, Double or Boolean according to the JSON shape.
     */
    @Expose
    @SerializedName("access_url")
    private Object accessUrl;

    /**
     * Every number here is a boxed Long, so an absent key stays null instead of zero; writeValue
     * can carry that null through a parcel.
     */
    @Expose
    @SerializedName("amount")
    private Long amount;

    @Expose
    @SerializedName("available_at")
    private Long availableAt;

    @Expose
    @SerializedName("balance_transaction_id")
    private String balanceTransactionId;

    @Expose
    @SerializedName("billing")
    private Billing billing;

    @Expose
    @SerializedName("created_at")
    private Long createdAt;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("description")
    private Object description;

    @Expose
    @SerializedName("disputed")
    private Boolean disputed;

    @Expose
    @SerializedName("external_reference_number")
    private Object externalReferenceNumber;

    @Expose
    @SerializedName("fee")
    private Long fee;

    @Expose
    @SerializedName("foreign_fee")
    private Long foreignFee;

    @Expose
    @SerializedName("livemode")
    private Boolean livemode;

    @Expose
    @SerializedName("net_amount")
    private Long netAmount;

    @Expose
    @SerializedName("origin")
    private String origin;

    @Expose
    @SerializedName("paid_at")
    private Long paidAt;

    @Expose
    @SerializedName("payout")
    private Object payout;

    /**
     * Declared with a wildcard element type, so Gson fills it with untyped values, such as a Map
     * for each JSON object in the array.
     */
    @Expose
    @SerializedName("refunds")
    private List<? extends Object> refunds;

    @Expose
    @SerializedName("source")
    private Source source;

    @Expose
    @SerializedName("statement_descriptor")
    private String statementDescriptor;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("tax_amount")
    private Object taxAmount;

    @Expose
    @SerializedName("taxes")
    private List<? extends Object> taxes;

    @Expose
    @SerializedName("updated_at")
    private Long updatedAt;

    /**
     * Android locates this public static field by the name CREATOR when unparceling. Its
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final class CREATOR implements Creator<Attributess> {
        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public Attributess createFromParcel(Parcel parcel) {
            return new Attributess(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Attributess[] newArray(int size) {
            return new Attributess[size];
        }
    }

    public Attributess() {
    }

    /**
     * Reads in writeToParcel's order. Reading one value out of place would shift each later value
     * onto the wrong field or type.
     */
    public Attributess(Parcel parcel) {
        this();
        // The instanceof test keeps the value only when readValue returned a Long. A fee of 1850
        // written by writeValue reads back as 1850, and a null fee reads back as null. Long.TYPE's
        // class loader is null, which is enough because a Long needs no class loading.
        Object amountValue = parcel.readValue(Long.TYPE.getClassLoader());
        this.amount = (Long) (!(amountValue instanceof Long) ? null : amountValue);
        this.balanceTransactionId = parcel.readString();
        // Billing is rebuilt by its own Parcel constructor, which also reads its nested Address.
        // The result is null when writeParcelable was given null.
        this.billing = parcel.readParcelable(Billing.class.getClassLoader());
        this.currency = parcel.readString();
        // Booleans follow the same pattern: a disputed value of false reads back as Boolean.FALSE,
        // and anything that is not a Boolean, including null, becomes null.
        Object disputedValue = parcel.readValue(Boolean.TYPE.getClassLoader());
        this.disputed = (Boolean) (!(disputedValue instanceof Boolean) ? null : disputedValue);
        Object feeValue = parcel.readValue(Long.TYPE.getClassLoader());
        this.fee = (Long) (!(feeValue instanceof Long) ? null : feeValue);
        Object foreignFeeValue = parcel.readValue(Long.TYPE.getClassLoader());
        this.foreignFee = (Long) (!(foreignFeeValue instanceof Long) ? null : foreignFeeValue);
        Object livemodeValue = parcel.readValue(Boolean.TYPE.getClassLoader());
        this.livemode = (Boolean) (!(livemodeValue instanceof Boolean) ? null : livemodeValue);
        Object netAmountValue = parcel.readValue(Long.TYPE.getClassLoader());
        this.netAmount = (Long) (!(netAmountValue instanceof Long) ? null : netAmountValue);
        this.origin = parcel.readString();
        // Source is read with its own class loader, at the position where writeToParcel writes it,
        // between origin and statementDescriptor.
        this.source = parcel.readParcelable(Source.class.getClassLoader());
        this.statementDescriptor = parcel.readString();
        this.status = parcel.readString();
        // The four timestamps come last, as availableAt, createdAt, paidAt and updatedAt, matching
        // the tail of writeToParcel.
        Object availableAtValue = parcel.readValue(Long.TYPE.getClassLoader());
        this.availableAt = (Long) (!(availableAtValue instanceof Long) ? null : availableAtValue);
        Object createdAtValue = parcel.readValue(Long.TYPE.getClassLoader());
        this.createdAt = (Long) (!(createdAtValue instanceof Long) ? null : createdAtValue);
        Object paidAtValue = parcel.readValue(Long.TYPE.getClassLoader());
        this.paidAt = (Long) (!(paidAtValue instanceof Long) ? null : paidAtValue);
        Object updatedAtValue = parcel.readValue(Long.TYPE.getClassLoader());
        this.updatedAt = (Long) (!(updatedAtValue instanceof Long) ? null : updatedAtValue);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final Object getAccessUrl() {
        return this.accessUrl;
    }

    public final Long getAmount() {
        return this.amount;
    }

    public final Long getAvailableAt() {
        return this.availableAt;
    }

    public final String getBalanceTransactionId() {
        return this.balanceTransactionId;
    }

    public final Billing getBilling() {
        return this.billing;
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

    public final Boolean getDisputed() {
        return this.disputed;
    }

    public final Object getExternalReferenceNumber() {
        return this.externalReferenceNumber;
    }

    public final Long getFee() {
        return this.fee;
    }

    public final Long getForeignFee() {
        return this.foreignFee;
    }

    public final Boolean getLivemode() {
        return this.livemode;
    }

    public final Long getNetAmount() {
        return this.netAmount;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final Long getPaidAt() {
        return this.paidAt;
    }

    public final Object getPayout() {
        return this.payout;
    }

    /**
     * Returns the list stored in refunds, cast from the wildcard type. The unchecked cast neither
     * copies the list nor checks its element types.
     */
    public final List<Object> getRefunds() {
        return (List<Object>) this.refunds;
    }

    public final Source getSource() {
        return this.source;
    }

    public final String getStatementDescriptor() {
        return this.statementDescriptor;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Object getTaxAmount() {
        return this.taxAmount;
    }

    /**
     * Uses the same unchecked cast as getRefunds and returns the stored taxes list itself.
     */
    public final List<Object> getTaxes() {
        return (List<Object>) this.taxes;
    }

    public final Long getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setAccessUrl(Object accessUrl) {
        this.accessUrl = accessUrl;
    }

    public final void setAmount(Long amount) {
        this.amount = amount;
    }

    public final void setAvailableAt(Long availableAt) {
        this.availableAt = availableAt;
    }

    public final void setBalanceTransactionId(String balanceTransactionId) {
        this.balanceTransactionId = balanceTransactionId;
    }

    public final void setBilling(Billing billing) {
        this.billing = billing;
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

    public final void setDisputed(Boolean disputed) {
        this.disputed = disputed;
    }

    public final void setExternalReferenceNumber(Object externalReferenceNumber) {
        this.externalReferenceNumber = externalReferenceNumber;
    }

    public final void setFee(Long fee) {
        this.fee = fee;
    }

    public final void setForeignFee(Long foreignFee) {
        this.foreignFee = foreignFee;
    }

    public final void setLivemode(Boolean livemode) {
        this.livemode = livemode;
    }

    public final void setNetAmount(Long netAmount) {
        this.netAmount = netAmount;
    }

    public final void setOrigin(String origin) {
        this.origin = origin;
    }

    public final void setPaidAt(Long paidAt) {
        this.paidAt = paidAt;
    }

    public final void setPayout(Object payout) {
        this.payout = payout;
    }

    /**
     * Accepts a list of any element type, which getRefunds later returns as List<Object>.
     */
    public final void setRefunds(List<? extends Object> refunds) {
        this.refunds = refunds;
    }

    public final void setSource(Source source) {
        this.source = source;
    }

    public final void setStatementDescriptor(String statementDescriptor) {
        this.statementDescriptor = statementDescriptor;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTaxAmount(Object taxAmount) {
        this.taxAmount = taxAmount;
    }

    public final void setTaxes(List<? extends Object> taxes) {
        this.taxes = taxes;
    }

    public final void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Writes seventeen fields in the order the Parcel constructor reads them. accessUrl,
     * description, externalReferenceNumber, payout, refunds, taxAmount and taxes are not written,
     * so a copy rebuilt from the parcel has them null.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Uses writeValue, not writeLong, because writeLong would unbox the value and throw
        // NullPointerException on a null amount.
        parcel.writeValue(this.amount);
        parcel.writeString(this.balanceTransactionId);
        // writeParcelable stores Billing's class name and then calls Billing's writeToParcel,
        // which also writes the nested Address.
        parcel.writeParcelable(this.billing, flags);
        parcel.writeString(this.currency);
        parcel.writeValue(this.disputed);
        parcel.writeValue(this.fee);
        parcel.writeValue(this.foreignFee);
        parcel.writeValue(this.livemode);
        parcel.writeValue(this.netAmount);
        parcel.writeString(this.origin);
        parcel.writeParcelable(this.source, flags);
        parcel.writeString(this.statementDescriptor);
        parcel.writeString(this.status);
        parcel.writeValue(this.availableAt);
        parcel.writeValue(this.createdAt);
        parcel.writeValue(this.paidAt);
        parcel.writeValue(this.updatedAt);
    }
}
