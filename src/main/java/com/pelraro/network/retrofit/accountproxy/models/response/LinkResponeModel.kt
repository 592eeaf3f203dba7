/*
 * Holds link and session details that Gson reads from JSON, with each property bound to its key by
 * @SerializedName.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so any key missing from the JSON leaves that property null.
 */
data class LinkResponeModel(
        @SerializedName("providerUserId")
        var providerUserId: String? = null,

        @SerializedName("patientUserId")
        var patientUserId: String? = null,

        @SerializedName("tenantId")
        var tenantId: String? = null,

        @SerializedName("sessionKey")
        var sessionKey: String? = null,

        @SerializedName("link")
        var link: String? = null

) : Serializable
