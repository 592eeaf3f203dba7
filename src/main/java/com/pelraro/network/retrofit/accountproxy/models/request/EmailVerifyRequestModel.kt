/*
 * Single-field Gson request body that sends a nullable token under the JSON key "token".
 */
package com.pelraro.network.retrofit.accountproxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EmailVerifyRequestModel(
    @SerializedName("token")
    @Expose
    var token: String? = null
): Serializable
