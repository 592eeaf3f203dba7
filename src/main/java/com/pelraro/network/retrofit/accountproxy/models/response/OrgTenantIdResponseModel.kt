/*
 * Holds an organisation's tenant details parsed by Gson: identifiers, name, code, logo file id,
 * country, a nested currency object and a list of configuration entries.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.pelraro.network.retrofit.appointmentProxy.models.response.CurrencyInfoModel
import com.pelraro.network.utils.models.BaseModel
import java.io.Serializable

/**
 * orgConfigurations has no default, so Kotlin generates no no-argument constructor; Gson then
 * builds instances without running any constructor, leaving each field absent from the JSON null
 * whatever its default or declared type.
 */
data class OrgTenantIdResponseModel(
    @Expose @SerializedName("orgId") var orgId: String? = null,
    @Expose @SerializedName("orgTenantId") var orgTenantId: String? = null,
    @Expose @SerializedName("tenantId") var tenantId: String? = null,
    @Expose @SerializedName("orgName") var orgName: String? = null,
    @Expose @SerializedName("orgCode") var orgCode: String? = null,
    @Expose @SerializedName("orgLogoFileId") var orgLogoFileId: String? = null,
    @Expose @SerializedName("defaultCountryCode") var defaultCountryCode: String? = null,
    @Expose @SerializedName("country") var country: String? = null,
    @Expose @SerializedName("currency") var currency: CurrencyInfoModel? = null,
    @Expose @SerializedName("orgConfigurations") var orgConfigurations: List<OrgConfigurationsResponseModel>
) : BaseModel(), Serializable
