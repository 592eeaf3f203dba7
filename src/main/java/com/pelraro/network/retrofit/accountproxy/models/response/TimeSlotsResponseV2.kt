package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One bookable time slot, in the provider's and the device's time zone; isSelected is local. */
data class TimeSlotsResponseV2(
    @Expose @SerializedName("appointmentTypeId") var appointmentTypeId: String? = null,
    @Expose @SerializedName("providerUserId") var providerUserId: String? = null,
    @Expose @SerializedName("slotDateTime") var slotDateTime: Long? = null,
    @Expose @SerializedName("startTimeInProviderTz") var startTimeInProviderTz: Long? = null,
    @Expose @SerializedName("endTimeInProviderTz") var endTimeInProviderTz: Long? = null,
    @Expose @SerializedName("startTimeInDeviceTz") var startTimeInDeviceTz: Long? = null,
    @Expose @SerializedName("endTimeInDeviceTz") var endTimeInDeviceTz: Long? = null,
    @Expose @SerializedName("startTimeStrInDeviceTz") var startTimeStrInDeviceTz: String? = null,
    @Expose @SerializedName("endTimeStrInDeviceTz") var endTimeStrInDeviceTz: String? = null,
    var isSelected: Boolean = false
) : Serializable
