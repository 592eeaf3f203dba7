/*
 * Request body with an amount, a refund reason and a Long appointment id; amount defaults to 0.0
 * instead of null, so Gson still writes it when it is never set.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentIntentRequestModel(
    @SerializedName("amount")
    var amount: Double? = 0.0,
    @SerializedName("refundReason")
    var refundReason: String? = null,
    @SerializedName("appointmentId")
    var appointmentId: Long? = null
) : Serializable
