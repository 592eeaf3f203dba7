/*
 * Holds a status update with providerRejectionNotes, keyed to JSON by Gson.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Status defaults to 0.
 */
data class UpdateRejectStatusRequestModel(
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("providerRejectionNotes")
    var providerRejectionNotes: String? = null,
) : Serializable
