/*
 * Sends an appointment id and a prescription code as a request body; both default to null, and the
 * class implements Serializable.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrescriptionRequestModel(
    @SerializedName("appointmentId")
    @Expose
    var appointmentId: String? = null,
    @SerializedName("prescriptionCode")
    @Expose
    var prescriptionCode: String? = null
) : Serializable
