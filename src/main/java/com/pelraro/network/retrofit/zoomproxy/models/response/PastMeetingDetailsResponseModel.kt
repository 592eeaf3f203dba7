/*
 * Holds the summary of one finished meeting, with each property mapped by Gson from a snake_case
 * JSON key. It is Serializable, so it can be passed whole.
 */
package com.pelraro.network.retrofit.zoomproxy.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * id is a Long, while uuid is a String. startTime and endTime are kept as raw strings, so any date
 * parsing has to happen in the code that reads them.
 */
data class PastMeetingDetailsResponseModel(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("host_id")
    val hostId: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("topic")
    val topic: String,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("user_email")
    val userEmail: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("total_minutes")
    val totalMinutes: Int,
    @SerializedName("participants_count")
    val participantsCount: Int,
    @SerializedName("dept")
    val dept: String
) : Serializable
