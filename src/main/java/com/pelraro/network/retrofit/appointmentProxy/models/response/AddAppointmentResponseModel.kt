/*
 * Carries three string identifiers that Gson reads from a JSON response, and as Serializable the
 * whole object can also be passed through Java serialization.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AddAppointmentResponseModel(
    @Expose
    @SerializedName("hospitalId")
    var hospitalId: String? = null,

    @Expose
    @SerializedName("tenantId")
    var tenantId: String? = null,

    @Expose
    @SerializedName("appointmentId")
    var appointmentId: String? = null) : BaseModel(),
    Serializable {
}
