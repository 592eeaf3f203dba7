/*
 * Holds a time zone name and its abbreviation as plain strings from Gson, each null when its key
 * is missing.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TimeZoneModel(
    @Expose
    @SerializedName("timezone")
    var timezone: String? = null,
    @Expose
    @SerializedName("abbr")
    var abbr: String? = null
) : Serializable
