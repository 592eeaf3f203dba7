/*
 * Carries a payment result parsed by Gson: identifiers, status, currency and two URLs, with the
 * redirect URL nested as its own model type.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Unlike several neighbouring response models, it does not extend BaseModel. Every field is
 * nullable and stays null when its JSON key is absent.
 */
data class PaymentResponseModel(

    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("status")
    @Expose
    var status: String? = null,

    @SerializedName("currency")
    @Expose
    var currency: String? = null,

    @SerializedName("paymentTokenId")
    @Expose
    var paymentTokenId: String? = null,

    @SerializedName("verificationUrl")
    @Expose
    var verificationUrl: String? = null,

    @SerializedName("redirectUrl")
    @Expose
    var redirectUrl: RedirectResponseUrl? = null
) : Serializable
