/*
 * Carries a priced quote returned for a promo code: unit, total, discount and final prices, tax
 * and fee amounts with their percentages, and the code's descriptive texts. Gson fills it from
 * JSON through the no-argument constructor. The Parcel constructor and writeToParcel let Android
 * pass it between components, and CREATOR connects the two. The parcel layout is positional, so
 * both methods must list the same values in the same order.
 */
package com.pelraro.network.retrofit.accountproxy.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ApplyPromoResponse implements Parcelable {
    
    @Expose
    @SerializedName("appointmentFeeConfigKey")
    private String appointmentFeeConfigKey;
    
    /**
     * Every price, fee and percentage is a primitive double. A missing key therefore reads as 0.0
     * rather than null, and cannot be told apart from a real zero.
     */
    @Expose
    @SerializedName("discountPrice")
    private double discountPrice;
    
    @Expose
    @SerializedName("finalPrice")
    private double finalPrice;
    
    @Expose
    @SerializedName("professionalFee")
    private double professionalFee;
    
    @Expose
    @SerializedName("professionalPercentage")
    private double professionalPercentage;
    
    @Expose
    @SerializedName("promoCode")
    private String promoCode;
    
    @Expose
    @SerializedName("promoCodeDescription")
    private String promoCodeDescription;
    
    @Expose
    @SerializedName("promoCodeTermsAndConditions")
    private String promoCodeTermsAndConditions;
    
    @Expose
    @SerializedName("taxAmount")
    private double taxAmount;
    
    /**
     * This is the only field with a non-default initializer. It applies when Gson uses the
     * no-argument constructor, but not to instances rebuilt from a Parcel.
     */
    @Expose
    @SerializedName("taxIdentifier")
    private String taxIdentifier = "";
    
    @Expose
    @SerializedName("taxPercentage")
    private double taxPercentage;
    
    @Expose
    @SerializedName("totalPrice")
    private double totalPrice;
    
    @Expose
    @SerializedName("transactionalFee")
    private double transactionalFee;
    
    @Expose
    @SerializedName("transactionalPercentage")
    private double transactionalPercentage;
    
    @Expose
    @SerializedName("unitPrice")
    private double unitPrice;
    
    /**
     * Android looks for a public static field named CREATOR to rebuild instances from a Parcel.
     * Its type here is the nested class of the same name, which Java allows because fields and
     * types have separate namespaces.
     */
    public static final ApplyPromoResponse.CREATOR CREATOR = new ApplyPromoResponse.CREATOR();
    
    /**
     * Reads the 15 values, 10 doubles and 5 strings, in exactly the order writeToParcel wrote
     * them. A Parcel stores no field names, so a change on one side only shifts every later value.
     * For example, an extra double written after taxIdentifier would end up in
     * professionalPercentage.
     */
    public ApplyPromoResponse(Parcel parcel) {
        super();
        totalPrice = parcel.readDouble();
        finalPrice = parcel.readDouble();
        discountPrice = parcel.readDouble();
        unitPrice = parcel.readDouble();
        taxAmount = parcel.readDouble();
        taxPercentage = parcel.readDouble();
        professionalFee = parcel.readDouble();
        transactionalFee = parcel.readDouble();
        // readString returns null for a string that was written as null. After a round trip,
        // taxIdentifier can therefore be null even though it starts as an empty string.
        taxIdentifier = parcel.readString();
        professionalPercentage = parcel.readDouble();
        transactionalPercentage = parcel.readDouble();
        appointmentFeeConfigKey = parcel.readString();
        promoCode = parcel.readString();
        promoCodeDescription = parcel.readString();
        promoCodeTermsAndConditions = parcel.readString();
    }
    
    /**
     * Returns 0 because the parcel holds only doubles and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    public final String getAppointmentFeeConfigKey() {
        return this.appointmentFeeConfigKey;
    }
    
    public final double getDiscountPrice() {
        return this.discountPrice;
    }
    
    public final double getFinalPrice() {
        return this.finalPrice;
    }
    
    public final double getProfessionalFee() {
        return this.professionalFee;
    }
    
    public final double getProfessionalPercentage() {
        return this.professionalPercentage;
    }
    
    public final String getPromoCode() {
        return this.promoCode;
    }
    
    public final String getPromoCodeDescription() {
        return this.promoCodeDescription;
    }
    
    public final String getPromoCodeTermsAndConditions() {
        return this.promoCodeTermsAndConditions;
    }
    
    public final double getTaxAmount() {
        return this.taxAmount;
    }
    
    public final String getTaxIdentifier() {
        return this.taxIdentifier;
    }
    
    public final double getTaxPercentage() {
        return this.taxPercentage;
    }
    
    public final double getTotalPrice() {
        return this.totalPrice;
    }
    
    public final double getTransactionalFee() {
        return this.transactionalFee;
    }
    
    public final double getTransactionalPercentage() {
        return this.transactionalPercentage;
    }
    
    public final double getUnitPrice() {
        return this.unitPrice;
    }
    
    public final void setAppointmentFeeConfigKey(String appointmentFeeConfigKey) {
        this.appointmentFeeConfigKey = appointmentFeeConfigKey;
    }
    
    public final void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }
    
    public final void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }
    
    public final void setProfessionalFee(double professionalFee) {
        this.professionalFee = professionalFee;
    }
    
    public final void setProfessionalPercentage(double professionalPercentage) {
        this.professionalPercentage = professionalPercentage;
    }
    
    public final void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }
    
    public final void setPromoCodeDescription(String promoCodeDescription) {
        this.promoCodeDescription = promoCodeDescription;
    }
    
    public final void setPromoCodeTermsAndConditions(String promoCodeTermsAndConditions) {
        this.promoCodeTermsAndConditions = promoCodeTermsAndConditions;
    }
    
    public final void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }
    
    public final void setTaxIdentifier(String taxIdentifier) {
        this.taxIdentifier = taxIdentifier;
    }
    
    public final void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }
    
    public final void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
    
    public final void setTransactionalFee(double transactionalFee) {
        this.transactionalFee = transactionalFee;
    }
    
    public final void setTransactionalPercentage(double transactionalPercentage) {
        this.transactionalPercentage = transactionalPercentage;
    }
    
    public final void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
    
    /**
     * The flags argument is not used. The write order here defines the layout the Parcel
     * constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(totalPrice);
        parcel.writeDouble(finalPrice);
        parcel.writeDouble(discountPrice);
        parcel.writeDouble(unitPrice);
        parcel.writeDouble(taxAmount);
        parcel.writeDouble(taxPercentage);
        parcel.writeDouble(professionalFee);
        parcel.writeDouble(transactionalFee);
        parcel.writeString(taxIdentifier);
        parcel.writeDouble(professionalPercentage);
        parcel.writeDouble(transactionalPercentage);
        parcel.writeString(appointmentFeeConfigKey);
        parcel.writeString(promoCode);
        parcel.writeString(promoCodeDescription);
        parcel.writeString(promoCodeTermsAndConditions);
    }
    
    /**
     * Gson uses this constructor, which keeps the empty-string initializer of taxIdentifier. All
     * other fields start at 0.0 or null.
     */
    public ApplyPromoResponse() {
        super();
    }
    
    public static final class CREATOR implements Parcelable.Creator<ApplyPromoResponse> {
        
        /**
         * The constructor is private, so the static CREATOR field holds the only instance.
         */
        private CREATOR() {
            super();
        }
        
        @Override
        public ApplyPromoResponse createFromParcel(Parcel parcel) {
            return new ApplyPromoResponse(parcel);
        }
        
        @Override
        public ApplyPromoResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel machinery then
            // fills element by element.
            return new ApplyPromoResponse[size];
        }
    }
}
