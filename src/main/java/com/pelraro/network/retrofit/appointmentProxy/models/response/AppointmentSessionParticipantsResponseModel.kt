/*
 * Holds one participant of an appointment session as Gson reads it from a JSON response, each
 * property bound to the JSON key of the same name.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null, and
 * the generated equals, hashCode and copy cover only these six properties.
 */
data class AppointmentSessionParticipantsResponseModel(
    @Expose @SerializedName("appointmentSessionParticipantId") var appointmentSessionParticipantId: String? = null,
    @Expose @SerializedName("appointmentSessionId") var appointmentSessionId: String? = null,
    @Expose @SerializedName("roleId") var roleId: String? = null,
    @Expose @SerializedName("firstName") var firstName: String? = null,
    @Expose @SerializedName("lastName") var lastName: String? = null,
    @Expose @SerializedName("title") var title: String? = null
) : BaseModel(), Serializable
