package com.pelraro.network.retrofit.zoomproxy.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A Zoom user token; of type "token" or "zak" depending on the request.
 */
data class ZoomTokenResponseModel(
    @SerializedName("token")
    val token: String
) : Serializable
