/*
 * Holds the amount and client secret from a payment-intent JSON response, with Gson mapping each
 * field from the key of the same name.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentIntentResponseModel(

    @SerializedName("amount")
    @Expose
    var amount: Long? = 0,

    @SerializedName("clientSecret")
    @Expose
    var clientSecret: String? = null
) : BaseModel(), Serializable
