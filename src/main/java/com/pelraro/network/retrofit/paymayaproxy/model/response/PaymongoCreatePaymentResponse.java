/*
 * Top-level Gson target of a create-payment response, holding only the data object that leads on
 * to Data, Attributes and Details.
 */
package com.pelraro.network.retrofit.paymayaproxy.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PaymongoCreatePaymentResponse {
    @Expose
    @SerializedName("data")
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
