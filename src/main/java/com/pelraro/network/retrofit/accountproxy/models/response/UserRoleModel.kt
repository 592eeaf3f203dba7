/*
 * Carries a role's id and name, read by Gson from the JSON keys roleId and roleName; both stay
 * null when absent.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserRoleModel(
    @SerializedName("roleId")
    @Expose
    var roleId: String? = null,
    @SerializedName("roleName")
    @Expose
    var roleName: String? = null
) :Serializable
