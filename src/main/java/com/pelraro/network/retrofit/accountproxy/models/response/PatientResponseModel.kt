/*
 * Holds a patient record that Gson builds from JSON by matching each property to the key in its
 * @SerializedName, with the profile entries, insurance files and user model nested inside filled
 * in during the same pass.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.pelraro.network.retrofit.accountproxy.models.request.PatientInsuranceRequestModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable with a null default, so a key missing from the payload reads as null
 * rather than failing.
 */
data class PatientResponseModel(
    @Expose
    @SerializedName("patientId")
    var patientId: String? = null,

    @Expose
    @SerializedName("patientUserId")
    var patientUserId: String? = null,

    @Expose
    @SerializedName("tenantId")
    var tenantId: String? = null,

    @Expose
    @SerializedName("insuranceProvider")
    var insuranceProvider: String? = null,

    @Expose
    @SerializedName("insuranceMemberId")
    var insuranceMemberId: String? = null,

    @Expose
    @SerializedName("insuranceType")
    var insuranceType: String? = null,

    @Expose
    @SerializedName("patientInfo")
    var patientInfo: List<PatientProfileInfoResponseModel>? = null,

    @Expose
    @SerializedName("patientInsuranceFiles")
    var patientInsuranceFiles: List<PatientInsuranceRequestModel>? = null,

    @Expose
    @SerializedName("user")
    var user: PatientUserModel? = null,

    ) : Serializable
