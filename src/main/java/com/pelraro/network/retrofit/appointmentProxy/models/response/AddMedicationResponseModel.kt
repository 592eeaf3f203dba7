/*
 * Maps a JSON object for one medication entry into a data class that Gson can fill and Java can
 * serialize. It holds the entry's own id, the appointment and tenant ids it links to, and its
 * details.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All seven fields are nullable strings defaulting to null, so absent keys stay null; frequency
 * and dosage are kept as raw text, with no parsing or units applied.
 */
data class AddMedicationResponseModel(
    @Expose
    @SerializedName("medicationId")
    var medicationId: String? = null,

    @Expose
    @SerializedName("appointmentId")
    var appointmentId: String? = null,

    @Expose
    @SerializedName("tenantId")
    var tenantId: String? = null,

    @Expose
    @SerializedName("medicineName")
    var medicineName: String? = null,

    @Expose
    @SerializedName("condition")
    var condition: String? = null,

    @Expose
    @SerializedName("frequency")
    var frequency: String? = null,

    @Expose
    @SerializedName("dosage")
    var dosage: String? = null
) : BaseModel(), Serializable
