/*
 * Holds the fields of a patient profile update as a Gson-mapped request body, where each property
 * is written under the JSON key given in its SerializedName annotation.
 */
package com.pelraro.network.retrofit.accountproxy.models.request

import com.pelraro.network.retrofit.accountproxy.models.response.PatientProfileInfoResponseModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a nullable var that defaults to null, so a caller can fill in only some
 * fields. The patientInfo list reuses the response model type, while insurance files use their own
 * request model.
 */
data class UpdatePatientRequestModel(
	@SerializedName("patientUserId") var patientUserId: String? = null,
	@SerializedName("firstName") var firstName: String? = null,
	@SerializedName("lastName") var lastName: String? = null,
	@SerializedName("email") var email: String? = null,
	@SerializedName("insuranceProvider") var insuranceProvider: String? = null,
	@SerializedName("insuranceMemberId") var insuranceMemberId: String? = null,
	@SerializedName("insuranceType") var insuranceType: String? = null,
	@SerializedName("patientInfo") var patientInfo : List<PatientProfileInfoResponseModel>? = null,
	@SerializedName("patientInsuranceFiles") var patientInsuranceFiles : List<PatientInsuranceRequestModel>? = null,
) : Serializable
