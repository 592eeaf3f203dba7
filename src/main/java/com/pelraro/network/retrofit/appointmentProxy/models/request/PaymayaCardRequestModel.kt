/*
 * Request body holding a card number, expiry month, expiry year and cvc, each a nullable string
 * under the matching JSON name.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymayaCardRequestModel(
    @SerializedName("number")
    @Expose
    var number: String? = null,
    @SerializedName("expMonth")
    @Expose
    var expMonth: String? = null,
    @SerializedName("expYear")
    @Expose
    var expYear: String? = null,
    @SerializedName("cvc")
    @Expose
    var cvc: String? = null
) : Serializable
