/*
 * Describes one meeting participant, which Gson fills from the JSON keys id, name and user_email.
 */
package com.pelraro.network.retrofit.zoomproxy.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MeetingParticipantsModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("user_email")
    val userEmail: String
) : Serializable
