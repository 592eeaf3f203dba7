/*
 * Carries one medication entry linked to an appointment through appointmentId, mapped to JSON keys
 * by @SerializedName.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields are nullable and default to null, so Gson's default settings omit unset ones.
 */
data class AddMedicationRequestModel(
        @SerializedName("appointmentId") @Expose var appointmentId: String? = null,
        @SerializedName("medicineName") @Expose var medicineName: String? = null,
        @SerializedName("condition") @Expose var condition: String? = null,
        @SerializedName("frequency") @Expose var frequency: String? = null,
        @SerializedName("dosage") @Expose var dosage: String? = null) : Serializable
