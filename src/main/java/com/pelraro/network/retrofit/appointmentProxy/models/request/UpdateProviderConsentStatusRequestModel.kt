/*
 * Holds a status update plus the provider consent flag and the consenting party, mapped by Gson to
 * JSON keys.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Status defaults to 0.
 */
data class UpdateProviderConsentStatusRequestModel(
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("providerConsented")
    var providerConsented: Boolean? = null,
    @SerializedName("providerConsentBy")
    var providerConsentBy: String? = null,
) : Serializable
