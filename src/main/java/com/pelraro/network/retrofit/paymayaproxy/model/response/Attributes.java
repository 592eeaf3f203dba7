/*
 * Holds the attributes object of a create-payment JSON response. Gson fills each field from the
 * key named in its @SerializedName, and a key missing from the JSON leaves the boxed field null.
 * PaymongoCreatePaymentResponse holds a Data, Data holds this object, and this object holds the
 * Details with the expiry and last4 values. Callers reach those values through that chain of
 * getters, checking each step for null.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Attributes {
    @Expose
    @SerializedName("billing")
    private String billing;

    @Expose
    @SerializedName("created_at")
    private Long createdAt;

    @Expose
    @SerializedName("details")
    private Details details;

    @Expose
    @SerializedName("livemode")
    private Boolean livemode;

    /**
     * Typed as Object, so Gson picks the Java type from the JSON shape: an object arrives as a
     * Map, an array as a List, a number as a Double, and JSON null as null.
     */
    @Expose
    @SerializedName("metadata")
    private Object metadata;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("updated_at")
    private Long updatedAt;

    public final String getBilling() {
        return this.billing;
    }

    public final Long getCreatedAt() {
        return this.createdAt;
    }

    public final Details getDetails() {
        return this.details;
    }

    public final Boolean getLivemode() {
        return this.livemode;
    }

    public final Object getMetadata() {
        return this.metadata;
    }

    public final String getType() {
        return this.type;
    }

    public final Long getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setBilling(String billing) {
        this.billing = billing;
    }

    public final void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setDetails(Details details) {
        this.details = details;
    }

    public final void setLivemode(Boolean livemode) {
        this.livemode = livemode;
    }

    public final void setMetadata(Object metadata) {
        this.metadata = metadata;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
