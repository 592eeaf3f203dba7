/*
 * Maps one prescription record, tied to an appointment and a tenant, from its JSON keys onto
 * nullable string fields.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All four fields are strings that default to null. Implementing Serializable lets instances go
 * through Java serialization alongside whatever BaseModel provides.
 */
data class PrescriptionResponseModel (

    @SerializedName("appointmentPrescriptionId")
    @Expose
    var appointmentPrescriptionId: String? = null,

    @SerializedName("tenantId")
    @Expose
    var tenantId: String? = null,

    @SerializedName("appointmentId")
    @Expose
    var appointmentId: String? = null,

    @SerializedName("prescriptionCode")
    @Expose
    var prescriptionCode: String? = null
) : BaseModel(), Serializable
