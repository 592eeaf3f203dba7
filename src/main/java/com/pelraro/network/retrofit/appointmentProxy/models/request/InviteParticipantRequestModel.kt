/*
 * Request body inviting a participant to an appointment, with their title, name, email and phone
 * number split into country code and mobile number.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is a nullable String that defaults to null, so nothing here requires an email or a
 * mobile number; the country code goes under its own key, separate from mobileNo.
 */
data class InviteParticipantRequestModel constructor(
        @SerializedName("appointmentId") @Expose var appointmentId: String? = null,
        @SerializedName("title") @Expose var title: String? = null,
        @SerializedName("firstName") @Expose var firstName: String? = null,
        @SerializedName("lastName") @Expose var lastName: String? = null,
        @SerializedName("email") @Expose var email: String? = null,
        @SerializedName("countryCode") @Expose var countryCode: String? = null,
        @SerializedName("mobileNo") @Expose var mobileNo: String? = null

) : Serializable
