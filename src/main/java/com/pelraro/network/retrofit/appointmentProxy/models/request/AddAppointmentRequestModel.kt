/*
 * Holds the fields of an appointment booking request as a Gson-mapped body. Each property is
 * written under the JSON key named in its @SerializedName, and @Expose marks it for inclusion when
 * Gson is built to require that annotation. Because the class implements Serializable, Java
 * serialization of an instance only succeeds if the nested list elements and the address object
 * are serializable too.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and callers
 * can set the mutable fields afterwards. Under Gson's default settings, null fields are left out
 * of the JSON, while appointmentTypeId (0) and promoCode (empty) are non-null and always sent.
 */
data class AddAppointmentRequestModel(
        @SerializedName("patientUserId") @Expose var patientUserId: String? = null,
        @SerializedName("providerUserId") @Expose var providerUserId: String? = null,
        @SerializedName("hospitalId") @Expose var hospitalId: String? = null,
        @SerializedName("appointmentDate") @Expose var appointmentDate: String? = null,
        @SerializedName("appointmentSlot") @Expose var appointmentSlot: String? = null,
        @SerializedName("appointmentTypeId") @Expose var appointmentTypeId: Long = 0,
        @SerializedName("startTime") @Expose var startTime: Long? = null,
        @SerializedName("endTime") @Expose var endTime: Long? = null,
        @SerializedName("appointmentDateTime") @Expose var appointmentDateTime: Long? = null,
        @SerializedName("appointmentDateMilli") @Expose var appointmentDateMilli: Long? = null,
        @SerializedName("timezone") @Expose var timezone: String? = null,
        @SerializedName("appointmentFor") @Expose var appointmentFor: String? = null,
        @SerializedName("insuranceProvider") @Expose var insuranceProvider: String? = null,
        @SerializedName("insuranceMemberId") @Expose var insuranceMemberId: String? = null,
        @SerializedName("insuranceType") @Expose var insuranceType: String? = null,
        @SerializedName("transactionStatus") @Expose var transactionStatus: String? = null,
        @SerializedName("preBookingTriageId") @Expose var preBookingTriageId: String? = null,
        @SerializedName("status") @Expose var status: Int? = null,
        @SerializedName("virtual") @Expose var virtual: Boolean? = null,
        @SerializedName("patientInfo") @Expose var patientInfo: List<ProviderNotesUpdateInfoModel>? = null,
        @SerializedName("appointmentFiles") @Expose var appointmentFiles: List<FileModel>? = null,
        @SerializedName("appointmentAddress") @Expose var appointmentAddress: AppointmentAddress? = null,
        @SerializedName("promoCode") @Expose var promoCode: String = "") : Serializable
