/*
 * Gson request body pairing an OTP with a mobile number split into country code and local number;
 * all three are nullable, mutable and default to null.
 */
package com.pelraro.network.retrofit.accountproxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ForgotPasswordOtpVerifyRequestModel(
    @SerializedName("otp")
    @Expose
    var otp : String? = null,
    @SerializedName("mobileCountryCode")
    @Expose
    var mobileCountryCode: String? = null,
    @SerializedName("mobileNo")
    @Expose
    var mobileNo: String? = null
) : Serializable
