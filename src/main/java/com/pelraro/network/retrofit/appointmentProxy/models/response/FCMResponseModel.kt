/*
 * Carries a tenant identifier and a message string, each read from JSON by its serialized key.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both properties stay null when their key is missing.
 */
data class FCMResponseModel(
    @Expose
    @SerializedName("tenantId")
    var tenantId: String? = null,
    @Expose
    @SerializedName("msg")
    var msg: String? = null
) : BaseModel(), Serializable {
}
