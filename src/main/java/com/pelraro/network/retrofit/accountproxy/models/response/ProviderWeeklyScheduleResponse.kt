package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One weekly working slot of a provider; only the time of day of the two times is used. */
data class ProviderWeeklyScheduleResponse(
    @Expose @SerializedName("providerWeeklyScheduleId") var providerWeeklyScheduleId: String? = null,
    @Expose @SerializedName("providerUserId") var providerUserId: String? = null,
    @Expose @SerializedName("day") var day: String? = null,
    @Expose @SerializedName("sequence") var sequence: String? = null,
    @Expose @SerializedName("workingStartTime") var workingStartTime: Long? = null,
    @Expose @SerializedName("workingEndTime") var workingEndTime: Long? = null
) : Serializable
