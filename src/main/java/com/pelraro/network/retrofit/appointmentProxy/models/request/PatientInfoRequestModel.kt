/*
 * Gson request body pairing an appointment id with a mutable list of patient info entries, both
 * optional.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PatientInfoRequestModel(
    @SerializedName("appointmentId")
    var appointmentId: String? = null,
    @SerializedName("patientInfo")
    var patientInfo: MutableList<ProviderNotesUpdateInfoModel>? = null
) : Serializable
