/*
 * Gson request body pairing an OTP with an email address; both default to null, so the no-argument
 * constructor yields an empty body.
 */
package com.pelraro.network.retrofit.accountproxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ForgotPasswordEmailOtpVerifyRequestModel(
    @SerializedName("otp")
    @Expose
    var otp : String? = null,
    @SerializedName("email")
    @Expose
    var email: String? = null
) : Serializable
