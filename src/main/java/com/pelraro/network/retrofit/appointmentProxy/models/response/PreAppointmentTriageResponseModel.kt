/*
 * Wraps all triage entries of one appointment, along with tenant and last-update details, as Gson
 * parses them from a JSON response.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The triage list is mutable, so any holder can add or remove entries in place. It is null, not
 * empty, when the key is missing from the JSON.
 */
data class PreAppointmentTriageResponseModel(

    @SerializedName("appointmentId")
    @Expose
    var appointmentId: String? = null,

    @SerializedName("tenantId")
    @Expose
    var tenantId: String? = null,

    @SerializedName("lastUpdatedBy")
    @Expose
    var lastUpdatedBy: String? = null,

    @SerializedName("lastUpdatedAt")
    @Expose
    var lastUpdatedAt: String? = null,

    @SerializedName("preAppointmentTriages")
    @Expose
    var preAppointmentTriages: MutableList<TriageResponseModel>? = null
) : Serializable
