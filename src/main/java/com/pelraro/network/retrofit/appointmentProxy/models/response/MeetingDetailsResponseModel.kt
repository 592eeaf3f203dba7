/*
 * Holds one meeting's details decoded from a JSON response. Gson fills each field from the key
 * named in its @SerializedName, and @Expose keeps the field included when Gson is built to skip
 * fields without that annotation. Implementing Serializable lets the whole object go through Java
 * serialization.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. A key missing
 * from the JSON therefore leaves false, 0L or null in place, while an explicit JSON null replaces
 * the default with null.
 */
data class MeetingDetailsResponseModel(
    @SerializedName("host")
    @Expose
    var host: Boolean? = false,
    @SerializedName("orgConsentEnabled")
    @Expose
    var orgConsentEnabled: Boolean? = false,
    @SerializedName("providerConsented")
    @Expose
    var providerConsented: Boolean? = false,
    @SerializedName("meetingCode")
    @Expose
    var meetingCode: String? = null,
    @SerializedName("zoomMeetingId")
    @Expose
    var zoomMeetingId: String? = null,
    @SerializedName("tenantId")
    @Expose
    var tenantId: String? = null,
    @SerializedName("userId")
    @Expose
    var userId: String? = null,
    @SerializedName("roleId")
    @Expose
    var roleId: String? = null,
    @SerializedName("appointmentId")
    @Expose
    var appointmentId: String? = null,
    @SerializedName("zoomUserId")
    @Expose
    var zoomUserId: String? = null,
    @SerializedName("expectedStartAt")
    @Expose
    var expectedStartAt: Long? = 0L,
    @SerializedName("expectedEndAt")
    @Expose
    var expectedEndAt: Long? = 0L,
    @SerializedName("appointmentTime")
    @Expose
    var appointmentTime: String? = null,
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("firstName")
    @Expose
    var firstName: String? = null,
    @SerializedName("lastName")
    @Expose
    var lastName: String? = null,
    @SerializedName("providerName")
    @Expose
    var providerName: String? = null,
    @SerializedName("chatHistoryEnabled")
    @Expose
    var chatHistoryEnabled: Boolean? = null
) : Serializable
