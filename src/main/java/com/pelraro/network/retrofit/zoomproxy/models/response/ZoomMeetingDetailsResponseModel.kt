package com.pelraro.network.retrofit.zoomproxy.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * status is "waiting" before the meeting starts and "started" while it runs.
 */
data class ZoomMeetingDetailsResponseModel(
    @SerializedName("status")
    val status: String?
) : Serializable
