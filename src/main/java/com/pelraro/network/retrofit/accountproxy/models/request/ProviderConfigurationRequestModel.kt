/*
 * Describes one configuration setting as a key and value pair for a JSON request body; Gson writes
 * each field under its annotated name and by default leaves out nulls.
 */
package com.pelraro.network.retrofit.accountproxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProviderConfigurationRequestModel(
    @SerializedName("configurationKey") @Expose var configurationKey: String? = null,
    @SerializedName("configurationValue") @Expose var configurationValue: String? = null
) : Serializable
