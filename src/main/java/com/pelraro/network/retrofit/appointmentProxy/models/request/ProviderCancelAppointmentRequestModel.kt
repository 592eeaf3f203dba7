/*
 * Sends cancellation notes under the JSON key providerCancellationNotes, which differs from the
 * property name cancelByProvider.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Notes default to an empty string and are sent as an empty value, while the null amount is
 * omitted.
 */
data class ProviderCancelAppointmentRequestModel(
    @SerializedName("providerCancellationNotes")
    var cancelByProvider: String? = "",
    @SerializedName("amount")
    var amount: Double? = null
) : Serializable
