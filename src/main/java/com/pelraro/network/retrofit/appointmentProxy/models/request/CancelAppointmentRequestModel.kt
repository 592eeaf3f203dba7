/*
 * Request body holding a patient's cancellation notes for an appointment.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The Kotlin property name differs from its JSON key, and the default is an empty string rather
 * than null.
 */
data class CancelAppointmentRequestModel @JvmOverloads constructor(
    @SerializedName("patientCancellationNotes") var canclebypatient: String? = ""
) : Serializable
