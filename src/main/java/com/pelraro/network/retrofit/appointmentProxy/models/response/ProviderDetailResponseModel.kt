/*
 * Holds a short provider record that Gson reads from JSON. Each property is bound to its JSON key
 * by @SerializedName and is nullable, so a missing key leaves it null.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProviderDetailResponseModel(
    @SerializedName("userId")
    @Expose
    var userId: String? = null,
    @SerializedName("providerId")
    @Expose
    var providerId: String? = null,
    @SerializedName("title")
    @Expose
    var title: String? = null

) : BaseModel(), Serializable
