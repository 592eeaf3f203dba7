/*
 * Carries the id, type and attributes of a create-payment response's data object. Gson fills it
 * from the matching JSON keys, and PaymongoCreatePaymentResponse exposes it through getData.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Data {
    /**
     * Null when the JSON has no attributes key, so check it before reading nested values.
     */
    @Expose
    @SerializedName("attributes")
    private Attributes attributes;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("type")
    private String type;

    public final Attributes getAttributes() {
        return attributes;
    }

    public final String getId() {
        return id;
    }

    public final String getType() {
        return type;
    }

    public final void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
