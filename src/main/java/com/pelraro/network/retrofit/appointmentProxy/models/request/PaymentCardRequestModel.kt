/*
 * Wraps a card's details under a single "card" JSON key, nesting PaymayaCardRequestModel inside
 * this request body.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentCardRequestModel(
    @SerializedName("card")
    @Expose
    var card: PaymayaCardRequestModel? = null
) : Serializable
