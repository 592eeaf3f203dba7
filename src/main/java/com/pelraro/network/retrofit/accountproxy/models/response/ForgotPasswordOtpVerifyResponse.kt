/*
 * Carries the single token string read from a forgot-password code verification response, null if
 * absent.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ForgotPasswordOtpVerifyResponse(
    @Expose
    @SerializedName("token")
    var token: String? = null
) : Serializable
