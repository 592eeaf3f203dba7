/*
 * Carries a meeting's Zoom identifiers, meeting code and timing values, decoded by Gson from the
 * listed JSON keys, and Serializable allows Java serialization.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The start, end and buffer times are Long values defaulting to 0L, so an absent key reads as zero
 * rather than null.
 */
data class MeetingInfoModel(
    @SerializedName("zoomUserId")
    @Expose
    var zoomUserId: String? = null,
    @SerializedName("expectedStartAt")
    @Expose
    var expectedStartAt: Long? = 0L,
    @SerializedName("expectedEndAt")
    @Expose
    var expectedEndAt: Long? = 0L,
    @SerializedName("zoomMeetingId")
    @Expose
    var zoomMeetingId: String? = null,
    @SerializedName("bufferStartAt")
    @Expose
    var bufferStartAt: Long? = 0L,
    @SerializedName("bufferEndAt")
    @Expose
    var bufferEndAt: Long? = 0L,
    @SerializedName("meetingCode")
    @Expose
    var meetingCode: String? = null
) : Serializable
