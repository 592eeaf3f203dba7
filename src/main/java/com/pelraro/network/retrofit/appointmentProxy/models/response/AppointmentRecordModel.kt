/*
 * Maps one appointment record from a JSON response onto a single mutable Kotlin data class through
 * Gson annotations. Each property's @SerializedName key is the same as the property name. A reader
 * can therefore match JSON keys to properties one for one. Nested objects and lists are read into
 * their own model types, such as the provider, transaction, video session, meeting, triage and
 * file models, and an address type from the account proxy package. The class also extends
 * BaseModel and implements Serializable, so the same record can be passed on through Java
 * serialization after parsing.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse
import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AppointmentRecordModel(
    @Expose
    @SerializedName("appointmentId")
    var appointmentId: String? = null,
    @Expose
    @SerializedName("patientUserId")
    var patientUserId: String? = null,
    @Expose
    @SerializedName("appointFor")
    var appointFor: String? = null,
    @Expose
    @SerializedName("appointSlot")
    var appointSlot: String? = null,
    @Expose
    @SerializedName("appointmentDate")
    var appointmentDate: String? = null,
    @Expose
    @SerializedName("appointmentDateTime")
    var appointmentDateTime: String? = null,
    @Expose
    @SerializedName("appointmentDateMilli")
    var appointmentDateMilli: String? = null,
    @Expose
    @SerializedName("paymentMode")
    var paymentMode: String? = null,
    @Expose
    @SerializedName("providerRejectionNotes")
    var providerRejectionNotes: String? = null,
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
    @SerializedName("orgConsentId")
    var orgConsentId: String? = null,
    @Expose
    @SerializedName("patientConsented")
    var patientConsented: Boolean? = false,
    @Expose
    @SerializedName("providerConsented")
    var providerConsented: Boolean? = false,
    @Expose
    @SerializedName("patientConsentBy")
    var patientConsentBy: String? = null,
    @Expose
    @SerializedName("patientConsentedAt")
    var patientConsentedAt: String? = null,
    @Expose
    @SerializedName("providerConsentBy")
    var providerConsentBy: String? = null,
    @Expose
    @SerializedName("providerConsentedAt")
    var providerConsentedAt: String? = null,
    @Expose
    @SerializedName("virtual")
    var virtual: Boolean? = false,
    @Expose
    @SerializedName("status")
    var status: String? = null,
    @Expose
    @SerializedName("deleted")
    var deleted: Boolean? = false,
    @Expose
    @SerializedName("appointmentFor")
    var appointmentFor: String? = null,
    @Expose
    @SerializedName("transactionStatus")
    var transactionStatus: String? = "-",
    @Expose
    @SerializedName("transactionDate")
    var transactionDate: Double? = 0.0,
    @Expose
    @SerializedName("patientCancellationNotes")
    var patientCancellationNotes: String? = "",
    @Expose
    @SerializedName("providerCancellationNotes")
    var providerCancellationNotes: String? = "",
    @Expose
    @SerializedName("patientInfo")
    var patientInfo: List<PatientInfoModel>? = null,
    @Expose
    @SerializedName("tenantId")
    var tenantId: String? = null,
    @Expose
    @SerializedName("timezone")
    var timezone: String? = null,
    @Expose
    @SerializedName("appointmentSlot")
    var appointmentSlot: String? = null,
    @Expose
    @SerializedName("provider")
    var provider: ProviderInfoModel? = null,
    @Expose
    @SerializedName("appointmentFiles")
    var appointmentFiles: List<AppointmentFilesModel>? = null,
    @Expose
    @SerializedName("transactionInfo")
    var transactionInfo: TransactionInfoModel? = null,
    @Expose
    @SerializedName("videoSession")
    var videoSession: VideoSessionModel? = null,
    @Expose
    @SerializedName("appointmentFee")
    var appointmentFee: Double=0.0,
    @Expose
    @SerializedName("meetingInfo")
    var meetingInfo: MeetingInfoModel? = null,
    @Expose
    @SerializedName("providerUserId")
    var providerUserId: String? = null,
    @Expose
    @SerializedName("preAppointmentTriageList")
    var preAppointmentTriageList: List<TriageResponseModel>? = null,
    @Expose
    @SerializedName("medicationList")
    var medicationList: List<TriageResponseModel>? = null,
    @Expose
    @SerializedName("hospitalId")
    var hospitalId:String?=null,
    @Expose
    @SerializedName("appointmentRating")
    var appointmentRating:Int?=null,
    @Expose
    @SerializedName("videoSessionRating")
    var videoSessionRating:Int?=null,
    @Expose
    @SerializedName("providerRating")
    var providerRating:Int?=0,
    @Expose
    @SerializedName("providerReview")
    var providerReview:String?="",
    @Expose
    @SerializedName("appointmentTypeId")
    var appointmentTypeId:String?="",
    @Expose
    @SerializedName("startTime")
    var startTime:Long? = 0L,
    @Expose
    @SerializedName("endTime")
    var endTime:Long? = 0L,
    @Expose
    @SerializedName("appointmentAddress")
    var appointmentAddress:AddAddressResponse? = null,
    @Expose
    @SerializedName("startTimeInDeviceTz")
    var startTimeInDeviceTz:Long? = 0L,
    @Expose
    @SerializedName("startTimeStrInDeviceTz")
    var startTimeStrInDeviceTz:String? = "",
    @Expose
    @SerializedName("endTimeInDeviceTz")
    var endTimeInDeviceTz:Long? = 0L,
    @Expose
    @SerializedName("endTimeStrInDeviceTz")
    var endTimeStrInDeviceTz:String? = "",
    @Expose
    @SerializedName("invoiceNum")
    var invoiceNum:String? = "",
    @Expose
    @SerializedName("refAppointmentId")
    var refAppointmentId:String? = "",
    @Expose
    @SerializedName("preBookingTriageId")
    var preBookingTriageId:String? = ""
) : BaseModel(),Serializable
