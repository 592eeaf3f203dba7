/*
 * Wraps the single appointmentsPatientInfoId that Gson reads from a response, leaving it null when
 * the key is absent.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChatResponseModel(
    @Expose @SerializedName("appointmentsPatientInfoId") var appointmentsPatientInfoId: String? = null
) : BaseModel(), Serializable
