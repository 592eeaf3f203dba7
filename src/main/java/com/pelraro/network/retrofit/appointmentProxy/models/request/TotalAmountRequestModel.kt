/*
 * Pairs an amount with a currency for a request body.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The amount defaults to 0.0, so it is sent as zero, while an unset null currency is omitted by
 * default Gson.
 */
data class TotalAmountRequestModel(
    @SerializedName("amount")
    @Expose
    var amount: Double? = 0.0,
    @SerializedName("currency")
    @Expose
    var currency: String? = null
) : Serializable
