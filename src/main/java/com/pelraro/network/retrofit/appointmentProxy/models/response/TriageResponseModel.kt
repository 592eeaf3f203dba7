package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One stored pre-appointment triage answer (as sent in PreAppointmentTriage). */
data class TriageResponseModel(
    @SerializedName("groupName")
    @Expose
    var groupName: String? = null,
    @SerializedName("infoKey")
    @Expose
    var infoKey: String? = null,
    @SerializedName("infoKeyDatatype")
    @Expose
    var infoKeyDatatype: String? = null,
    @SerializedName("infoValue")
    @Expose
    var infoValue: String? = null
) : Serializable
