package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One patient rating of a provider; rating is the integer as text. */
data class PhysicianRatingResponseModel(
    @Expose @SerializedName("providerRatingId") var providerRatingId: String? = null,
    @Expose @SerializedName("appointmentId") var appointmentId: String? = null,
    @Expose @SerializedName("providerUserId") var providerUserId: String? = null,
    @Expose @SerializedName("patientUserId") var patientUserId: String? = null,
    @Expose @SerializedName("patientName") var patientName: String? = null,
    @Expose @SerializedName("rating") var rating: String? = null,
    @Expose @SerializedName("comments") var comments: String? = null,
    @Expose @SerializedName("createdAt") var createdAt: Long? = null,
    @Expose @SerializedName("updatedAt") var updatedAt: Long? = null
) : Serializable
