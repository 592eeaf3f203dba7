/*
 * Request body of three nullable IDs; it has no @Expose, so a Gson instance set to exclude fields
 * without @Expose would drop all three.
 */
package com.pelraro.network.retrofit.accountproxy.models.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LinkRequestModel(
    @SerializedName("providerUserId")
    var providerUserId : String? = null,
    @SerializedName("patientUserId")
    var patientUserId : String? = null,
    @SerializedName("sessionKey")
    var sessionKey : String? = null
): Serializable
