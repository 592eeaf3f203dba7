/*
 * Holds a status update with meetingCode plus the provider consent flag and the consenting party,
 * keyed to JSON by Gson.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Status defaults to 0, and Serializable permits Java serialization.
 */
data class UpdatePublicMeetingStatusRequestModel(
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("meetingCode")
    var meetingCode: String? = null,
    @SerializedName("providerConsented")
    var providerConsented: Boolean? = null,
    @SerializedName("providerConsentBy")
    var providerConsentBy: String? = null,
) : Serializable
