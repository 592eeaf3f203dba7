/*
 * Request body describing a device by its uid, token, name and type.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All four values are optional strings that default to null, so a caller may set only the ones it
 * has and fill in the rest later through the var properties.
 */
data class DeviceUpdateRequestModel constructor(
        @SerializedName("deviceUid") @Expose var deviceUid: String? = null,
        @SerializedName("deviceToken") @Expose var deviceToken: String? = null,
        @SerializedName("deviceName") @Expose var deviceName: String? = null,
        @SerializedName("deviceType") @Expose var deviceType: String? = null) : Serializable
