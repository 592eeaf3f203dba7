/*
 * Holds one configuration entry as a configurationKey and configurationValue string pair that Gson
 * reads from JSON.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both properties default to null, so an entry missing either key still parses, and callers must
 * handle null.
 */
data class OrgConfigurationsResponseModel(
    @SerializedName("configurationKey")
    @Expose
    var configurationKey: String? = null,
    @SerializedName("configurationValue")
    @Expose
    var configurationValue: String? = null
) : BaseModel(), Serializable
