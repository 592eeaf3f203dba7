/*
 * Sends only the providerCancellationNotes key, with the notes defaulting to an empty string
 * rather than null.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProviderCancelAppointmentWithNotesRequestModel(
    @SerializedName("providerCancellationNotes")
    var cancelByProvider: String? = ""
) : Serializable
