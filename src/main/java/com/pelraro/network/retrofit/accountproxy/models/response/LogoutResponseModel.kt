/*
 * Holds the messageCode and message from a logout response, and each stays null when its key is
 * absent.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LogoutResponseModel(
    @SerializedName("messageCode")
    val messageCode: String? = null,
    @SerializedName("message")
    val message: String? = null
) : Serializable
