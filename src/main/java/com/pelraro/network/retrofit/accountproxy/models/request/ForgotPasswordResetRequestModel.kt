/*
 * Gson request body carrying a token together with a new password, written under "token" and
 * "newPassword".
 */
package com.pelraro.network.retrofit.accountproxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ForgotPasswordResetRequestModel(
    @SerializedName("token")
    @Expose
    var token: String? = null,
    @SerializedName("newPassword")
    @Expose
    var newPassword : String? = null
): Serializable
