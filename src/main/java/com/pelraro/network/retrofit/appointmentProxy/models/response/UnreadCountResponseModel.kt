/*
 * Parses unreadCount from a JSON response into a nullable Long, which stays null when the key is
 * missing.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnreadCountResponseModel(
    @Expose
    @SerializedName("unreadCount")
    var unreadCount: Long? = null
) : Serializable
