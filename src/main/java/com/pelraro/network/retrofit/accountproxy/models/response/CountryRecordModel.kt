/*
 * Describes one country entry with its identifiers, name, codes and tenant id, and also extends
 * BaseModel.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.pelraro.network.utils.models.BaseModel
import java.io.Serializable

data class CountryRecordModel(
    @Expose
    @SerializedName("countryId")
    var countryId: String? = null,
    @Expose
    @SerializedName("countryName")
    var countryName: String? = null,
    @Expose
    @SerializedName("tenantId")
    var tenantId: String? = null,
    @Expose
    @SerializedName("countryCode")
    var countryCode: String? = null,
    @Expose
    @SerializedName("phoneCode")
    var phoneCode: String? = null
) : BaseModel(), Serializable
