/*
 * Holds a meeting status update with optional fee, date-time and rejection notes, each mapped by
 * Gson to its JSON key.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Status defaults to 0, not null.
 */
data class UpdateMeetingStatusRequestModel(
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("appointmentFee")
    var appointmentFee: Double? = null,
    @SerializedName("appointmentDateTime")
    var appointmentDateTime: Long? = null,
    @SerializedName("providerRejectionNotes")
    var providerRejectionNotes: String? = null,
) : Serializable
