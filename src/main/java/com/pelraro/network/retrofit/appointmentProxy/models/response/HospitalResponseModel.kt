/*
 * Maps a JSON hospital record, with its identifiers, name, code and activation flag, onto nullable
 * properties read by serialized key.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * activate is a nullable Boolean, so an absent flag reads as null rather than false; all other
 * fields are Strings.
 */
data class HospitalResponseModel(
    @Expose
    @SerializedName("hospitalId")
    var hospitalId: String? = null,
    @Expose
    @SerializedName("tenantId")
    var tenantId: String? = null,
    @Expose
    @SerializedName("orgId")
    var orgId: String? = null,
    @Expose
    @SerializedName("hospitalName")
    var hospitalName: String? = null,
    @Expose
    @SerializedName("hospitalCode")
    var hospitalCode: String? = null,
    @Expose
    @SerializedName("activate")
    var activate: Boolean? = null
) : BaseModel(), Serializable {
}
