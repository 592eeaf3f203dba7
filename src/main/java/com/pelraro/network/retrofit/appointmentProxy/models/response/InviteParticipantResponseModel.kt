/*
 * Holds one participant record decoded from JSON by Gson, where each SerializedName key fills the
 * matching nullable String property and any key absent from the response leaves that property
 * null.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * call; all values, host and invited included, are typed String?, so callers must parse them
 * themselves.
 */
data class InviteParticipantResponseModel(

    @Expose
    @SerializedName("videoSessionUserId")
    var videoSessionUserId: String? = null,

    @Expose
    @SerializedName("videoSessionId")
    var videoSessionId: String? = null,

    @Expose
    @SerializedName("userId")
    var userId: String? = null,

    @Expose
    @SerializedName("tenantId")
    var tenantId: String? = null,

    @Expose
    @SerializedName("meetingCodeId")
    var meetingCodeId: String? = null,

    @Expose
    @SerializedName("host")
    var host: String? = null,

    @Expose
    @SerializedName("roleId")
    var roleId: String? = null,

    @Expose
    @SerializedName("firstName")
    var firstName: String? = null,

    @Expose
    @SerializedName("lastName")
    var lastName: String? = null,

    @Expose
    @SerializedName("email")
    var email: String? = null,

    @Expose
    @SerializedName("countryCode")
    var countryCode: String? = null,

    @Expose
    @SerializedName("mobileNo")
    var mobileNo: String? = null,

    @Expose
    @SerializedName("invited")
    var invited: String? = null

) : Serializable
