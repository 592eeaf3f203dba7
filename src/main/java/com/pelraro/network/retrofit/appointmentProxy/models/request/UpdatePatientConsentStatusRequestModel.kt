/*
 * Holds a status update with the patient consent flag, the consenting party and orgConsentId, each
 * mapped by Gson to its JSON key.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only status has a non-null default.
 */
data class UpdatePatientConsentStatusRequestModel(
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("patientConsented")
    var patientConsented: Boolean? = null,
    @SerializedName("patientConsentBy")
    var patientConsentBy: String? = null,
    @SerializedName("orgConsentId")
    var orgConsentId: String? = null,
) : Serializable
