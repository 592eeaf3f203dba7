/*
 * Holds one provider configuration entry, a string key and value tied to a provider user and
 * tenant, with who created or updated it and when. Gson fills it from JSON by the SerializedName
 * keys. Every property has a null default, so Kotlin also emits a no-argument constructor, and any
 * key missing from the JSON stays null.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization works here because every field is a String or a boxed Long. Any new property
 * must also be Serializable.
 */
data class ProviderConfigurationModel(

    @Expose
    @SerializedName("createdBy")
    var createdBy: String? = null,

    @Expose
    @SerializedName("updatedBy")
    var updatedBy: String? = null,

    @Expose
    @SerializedName("providerConfigurationId")
    var providerConfigurationId: String? = null,

    @Expose
    @SerializedName("providerUserId")
    var providerUserId: String? = null,

    @Expose
    @SerializedName("tenantId")
    var tenantId: String? = null,

    @Expose
    @SerializedName("configurationKey")
    var configurationKey: String? = null,

    @Expose
    @SerializedName("configurationValue")
    var configurationValue: String? = null,

    @Expose
    @SerializedName("createdAt")
    var createdAt: Long? = null,

    @Expose
    @SerializedName("updatedAt")
    var updatedAt: Long? = null
) : Serializable
