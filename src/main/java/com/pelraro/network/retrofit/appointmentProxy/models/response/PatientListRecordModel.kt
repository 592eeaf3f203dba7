/*
 * Describes one row of a patient list: insurance provider, member id and type, the patient's user
 * record, uploaded insurance files and a list of PatientInfoModel entries, reusing account-service
 * models for the user and file types.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.retrofit.accountproxy.models.request.PatientInsuranceRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.PatientUserModel
import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * patientInfo has no default, so code building this class directly must pass a list, and Kotlin
 * adds no no-arg constructor here.
 */
data class PatientListRecordModel(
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
    @SerializedName("patientUserId")
    var patientUserId: String? = null,
    @Expose
    @SerializedName("user")
    var user: PatientUserModel? = null,
    @Expose
    @SerializedName("patientInsuranceFiles")
    var patientInsuranceFiles: List<PatientInsuranceRequestModel>? = null,
    @SerializedName("patientInfo")
    var patientInfo: List<PatientInfoModel>

) : BaseModel(), Serializable
