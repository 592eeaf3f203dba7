/*
 * Holds one video session as Gson reads it from a JSON response. Each JSON key is bound to its
 * property by @SerializedName, and the session's participants are nested as a list of
 * VideoSessionUserResponseModel.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson calls. A time key
 * missing from the JSON therefore stays 0L, while an explicit JSON null sets it to null.
 */
data class VideoSessionModel(
        @SerializedName("videoSessionId")
        @Expose
        var videoSessionId: String? = null,

        @SerializedName("tenantId")
        @Expose
        var tenantId: String? = null,

        @SerializedName("appointmentId")
        @Expose
        var appointmentId: String? = null,

        @SerializedName("sessionStartAt")
        @Expose
        var sessionStartAt: Long? = 0L,

        @SerializedName("sessionEndAt")
        @Expose
        var sessionEndAt: Long? = 0L,

        @SerializedName("extendedEndTime")
        @Expose
        var extendedEndTime: Long? = 0L,

        @SerializedName("zoomMeetingId")
        @Expose
        var zoomMeetingId: String? = null,

        @SerializedName("videoSessionUsers")
        @Expose
        var videoSessionUsers: List<VideoSessionUserResponseModel>? = null,

        @SerializedName("status")
        @Expose
        var status: String? = null

): BaseModel(), Serializable
