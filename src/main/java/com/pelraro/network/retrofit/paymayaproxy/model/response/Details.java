/*
 * Holds the exp_month, exp_year and last4 values nested under the response attributes, filled by
 * Gson and reached through Attributes.getDetails.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Details {
    @Expose
    @SerializedName("exp_month")
    private Long expMonth;

    @Expose
    @SerializedName("exp_year")
    private Long expYear;

    /**
     * A String rather than a number, so a value such as "0042" keeps its leading zeros.
     */
    @Expose
    @SerializedName("last4")
    private String last4;

    public final Long getExpMonth() {
        return this.expMonth;
    }

    public final Long getExpYear() {
        return this.expYear;
    }

    public final String getLast4() {
        return this.last4;
    }

    public final void setExpMonth(Long expMonth) {
        this.expMonth = expMonth;
    }

    public final void setExpYear(Long expYear) {
        this.expYear = expYear;
    }

    public final void setLast4(String last4) {
        this.last4 = last4;
    }
}
