/*
 * Holds an appointment id and its list of triage entries as a request body; both default to null,
 * which default Gson settings omit from JSON.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PreAppointmentTriageRequestModel(
    @SerializedName("appointmentId")
    @Expose
    var appointmentId: String? = null,
    @SerializedName("preAppointmentTriages")
    @Expose
    var preAppointmentTriages: List<PreAppointmentTriage>? = null
) : Serializable
