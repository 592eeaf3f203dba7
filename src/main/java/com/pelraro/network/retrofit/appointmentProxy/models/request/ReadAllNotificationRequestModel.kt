/*
 * Wraps a list of notification ids under notificationIdList; the null default means default Gson
 * leaves the key out.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReadAllNotificationRequestModel(
    @SerializedName("notificationIdList")
    var notificationIdList: ArrayList<String>? = null
) : Serializable
