/*
 * Holds one hospital record that Gson reads from JSON. Each property is bound to its JSON key by
 * @SerializedName, and the class is Serializable, so the whole object can go through Java
 * serialization.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HospitalResponseModel(

        @SerializedName("hospitalId")
        @Expose
        var hospitalId: String? = null,

        @SerializedName("tenantId")
        @Expose
        var tenantId: String? = null,

        @SerializedName("orgId")
        @Expose
        var orgId: String? = null,

        @SerializedName("hospitalName")
        @Expose
        var hospitalName: String? = null,

        @SerializedName("hospitalCode")
        @Expose
        var hospitalCode: String? = null,

        @SerializedName("hospitalLogoFileId")
        @Expose
        var hospitalLogoFileId: String? = null,

        @SerializedName("address")
        @Expose
        var address: String? = null,

        @SerializedName("activate")
        @Expose
        var activate: Boolean? = null

) : Serializable
