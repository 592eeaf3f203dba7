/*
 * Pairs a tax identifier with its amount, which Gson parses as a nullable Float; both stay null
 * when absent.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TaxAmount(
    @Expose
    @SerializedName("taxIdentifier")
    var taxIdentifier: String? = null,
    @Expose
    @SerializedName("taxAmount")
    var taxAmount: Float? = null
) : Serializable
