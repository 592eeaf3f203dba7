/*
 * Card payment request body with a payment token, new/default/save card flags, a nested total
 * amount, a string appointment id and a total price.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only totalAmount lacks a default and is non-null, so callers must always pass it; totalPrice
 * starts at 0.0.
 */
data class PaymentRequestModel(
    @SerializedName("paymentTokenId")
    @Expose
    var paymentTokenId: String? = null,
    @SerializedName("newCard")
    @Expose
    var newCard: Boolean? = null,
    @SerializedName("defaultCard")
    @Expose
    var defaultCard: Boolean? = null,
    @SerializedName("totalAmount")
    @Expose
    var totalAmount: TotalAmountRequestModel,
    @SerializedName("appointmentId")
    @Expose
    var appointmentId: String? = null,
    @SerializedName("saveCard")
    @Expose
    var saveCard: Boolean? = null,
    @SerializedName("totalPrice")
    @Expose
    var totalPrice: Double? = 0.0
) : Serializable
