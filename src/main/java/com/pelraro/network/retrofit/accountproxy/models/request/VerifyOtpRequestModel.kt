/*
 * Carries a one-time code, its type and the mobile number split into country code and number,
 * serialized by Gson under the shown keys.
 */
package com.pelraro.network.retrofit.accountproxy.models.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerifyOtpRequestModel(
    @SerializedName("mobileCountryCode")
    var mobileCountryCode: String? = null,
    @SerializedName("mobileNo")
    var mobileNo: String? = null,
    @SerializedName("otp")
    var otp: String? = null,
    @SerializedName("otpType")
    var otpType: String? = null
) : Serializable
