/*
 * Holds one appointment session from a JSON response, with its participants nested as a list of
 * participant models.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Unlike the participant model it does not extend BaseModel; a missing participants key leaves the
 * list null rather than empty.
 */
data class AppointmentSessionResponseModel(
    @Expose @SerializedName("appointmentId") var appointmentId: String? = null,
    @Expose @SerializedName("appointmentSessionId") var appointmentSessionId: String? = null,
    @Expose @SerializedName("startTime") var startTime: String? = null,
    @Expose @SerializedName("endTime") var endTime: String? = null,
    @Expose @SerializedName("appointmentSessionParticipants") var appointmentSessionParticipants: List<AppointmentSessionParticipantsResponseModel>? = null
) : Serializable
