/*
 * Maps a JSON response of video session, appointment, status and timing fields onto nullable
 * properties that Gson fills by their serialized key names.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every default is null, so absent keys stay null and Kotlin also generates a no-argument
 * constructor; sessionStartAt is parsed as a String, whereas sessionEndAt and extendedEndTime are
 * Long numbers.
 */
data class ExtendMeetingResponseModel(
    @Expose
    @SerializedName("videoSessionId")
    var videoSessionId: String? = null,
    @Expose
    @SerializedName("tenantId")
    var tenantId: String? = null,
    @Expose
    @SerializedName("deleted")
    var deleted: Boolean? = null,
    @Expose
    @SerializedName("appointmentId")
    var appointmentId: String? = null,
    @Expose
    @SerializedName("sessionStartAt")
    var sessionStartAt: String? = null,
    @Expose
    @SerializedName("sessionEndAt")
    var sessionEndAt: Long? = null,
    @Expose
    @SerializedName("extendedEndTime")
    var extendedEndTime: Long? = null,
    @Expose
    @SerializedName("zoomActiveRoomId")
    var zoomActiveRoomId: String? = null,
    @Expose
    @SerializedName("status")
    var status: String? = null
) : BaseModel(), Serializable {
}
