/*
 * Request body carrying a meeting code, a Zoom meeting id and an event status for an appointment
 * session.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AppointmentSessionRequestModel constructor(
    @SerializedName("meetingCode") @Expose var meetingCode: String? = null,
    @SerializedName("zoomMeetingId") @Expose var zoomMeetingId: String? = null,
    @SerializedName("eventStatus") @Expose var eventStatus: String? = null
) : Serializable
