/*
 * Carries one notification entry that Gson decodes from an appointment-service response, linking a
 * message to the notification, job, user and appointment it concerns, and Serializable lets it
 * pass through Java serialization.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and keys absent from the JSON
 * keep these defaults, such as status id 0.
 */
data class NotificationRecordModel(
    @Expose
    @SerializedName("msg")
    var msg: String? = null,

    @Expose
    @SerializedName("extraParams")
    var extraParams: String? = null,

    @Expose
    @SerializedName("addedAt")
    var addedAt: Long? = null,

    @Expose
    @SerializedName("notificationId")
    var notificationId: String? = null,

    @Expose
    @SerializedName("jobId")
    var jobId: String? = null,

    @Expose
    @SerializedName("userId")
    var userId: String? = null,

    @Expose
    @SerializedName("appointmentStatusId")
    var appointmentStatusId: Long = 0,

    @Expose
    @SerializedName("appointmentId")
    var appointmentId: String? = null

) : BaseModel(), Serializable {
}
