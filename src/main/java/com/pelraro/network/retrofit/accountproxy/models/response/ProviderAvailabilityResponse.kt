package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One availability slot of a provider on a date. providerExceptionScheduleId is set only on
 * exception slots; deleted is set by the app, not served.
 */
data class ProviderAvailabilityResponse(
    @Expose @SerializedName("day") var day: String? = null,
    @Expose @SerializedName("date") var date: Long? = null,
    @Expose @SerializedName("startTime") var startTime: Long? = null,
    @Expose @SerializedName("endTime") var endTime: Long? = null,
    @Expose @SerializedName("providerExceptionScheduleId") var providerExceptionScheduleId: Long? = null,
    @Expose @SerializedName("deleted") var deleted: Boolean? = null
) : Serializable
