/*
 * Carries a single token string under the JSON key "token".
 */
package com.pelraro.network.retrofit.accountproxy.models.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The token is nullable and defaults to null.
 */
data class VerifyEmailRequestModel(
	@SerializedName("token") var token : String? = null
):Serializable
