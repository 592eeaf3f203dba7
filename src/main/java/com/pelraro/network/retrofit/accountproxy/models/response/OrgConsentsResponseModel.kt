/*
 * Holds one organisation consent record parsed by Gson, with each property bound to the JSON key
 * named in its SerializedName.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.pelraro.network.utils.models.BaseModel
import java.io.Serializable

/**
 * All parameters have defaults, so Kotlin generates a no-argument constructor, and a key absent
 * from the JSON leaves consent as an empty string and the other fields null.
 */
data class OrgConsentsResponseModel(
    @Expose @SerializedName("orgConsentId") var orgConsentId: String? = null,
    @Expose @SerializedName("orgId") var orgId: String? = null,
    @Expose @SerializedName("tenantId") var tenantId: String? = null,
    @Expose @SerializedName("consent") var consent: String? = "",
    @Expose @SerializedName("consentCode") var consentCode: String? = null,
    @Expose @SerializedName("hospitalId") var hospitalId: String? = null,
    @Expose @SerializedName("title") var title: String? = null,
) : BaseModel(), Serializable
