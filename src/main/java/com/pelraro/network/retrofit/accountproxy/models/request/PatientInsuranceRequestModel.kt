/*
 * Request body tying a patient user to an insurance file with a preference string; it has no
 * @Expose, unlike the models that use it.
 */
package com.pelraro.network.retrofit.accountproxy.models.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PatientInsuranceRequestModel(
    @SerializedName("patientUserId")
    var patientUserId: String? = null,
    @SerializedName("insuranceFileId")
    var insuranceFileId: String? = null,
    @SerializedName("preference")
    var preference: String? = null
): Serializable
