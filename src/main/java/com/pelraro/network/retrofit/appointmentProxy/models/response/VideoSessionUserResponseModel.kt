/*
 * Holds one participant of a video session as Gson reads it from JSON. Every field is a nullable
 * string, including invited, which is kept as text rather than a boolean.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * This type must stay Serializable because VideoSessionModel holds a list of it and is itself
 * Serializable. A non-serializable element would make Java serialization of the whole session fail
 * at runtime.
 */
data class VideoSessionUserResponseModel(
        @SerializedName("videoSessionUserId")
        @Expose
        var videoSessionUserId: String? = null,

        @SerializedName("roleId")
        @Expose
        var roleId: String? = null,

        @SerializedName("firstName")
        @Expose
        var firstName: String? = null,

        @SerializedName("lastName")
        @Expose
        var lastName: String? = null,

        @SerializedName("title")
        @Expose
        var title: String? = null,

        @SerializedName("email")
        @Expose
        var email: String? = null,

        @SerializedName("countryCode")
        @Expose
        var countryCode: String? = null,

        @SerializedName("mobileNo")
        @Expose
        var mobileNo: String? = null,

        @SerializedName("invited")
        @Expose
        var invited: String? = null

): BaseModel(), Serializable
