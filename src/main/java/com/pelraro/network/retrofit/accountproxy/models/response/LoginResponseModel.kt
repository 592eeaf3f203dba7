/*
 * Holds the account details that Gson reads from a login response. Each property is bound to the
 * JSON key named in its SerializedName. Expose marks every property for a Gson instance that
 * excludes fields without that annotation. The role list is nested as UserRoleModel objects.
 * Because properties are mutable, callers can change the parsed values in place.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. A key missing
 * from the JSON therefore keeps its default: null, 0 or false. An explicit JSON null still gives
 * null for the nullable properties. Writing this object with Java serialization also needs each
 * UserRoleModel in userRoles to be Serializable.
 */
data class LoginResponseModel(
    @SerializedName("userId")
    @Expose
    var userId: String? = null,
    @SerializedName("tenantId")
    @Expose
    var tenantId: String? = null,
    @SerializedName("email")
    @Expose
    var email: String? = null,
    @SerializedName("firstName")
    @Expose
    var firstName: String? = null,
    @SerializedName("lastName")
    @Expose
    var lastName: String? = null,
    @SerializedName("mobileNo")
    @Expose
    var mobileNo: String? = null,
    @SerializedName("mobileCountryCode")
    @Expose
    var mobileCountryCode: String? = null,
    @SerializedName("timezone")
    @Expose
    var timezone: String? = null,
    @SerializedName("expires")
    @Expose
    var expires: Long? = 0L,
    @SerializedName("verifiedEmail")
    @Expose
    var verifiedEmail: Boolean? = false,
    @SerializedName("verifiedMobileNumber")
    @Expose
    var verifiedMobileNumber: Boolean? = false,
    @SerializedName("accountExpired")
    @Expose
    var accountExpired: Boolean? = false,
    @SerializedName("accountLocked")
    @Expose
    var accountLocked: Boolean? = false,
    @SerializedName("credentialsExpired")
    @Expose
    var credentialsExpired: Boolean? = false,
    @SerializedName("accountEnabled")
    @Expose
    var accountEnabled: Boolean? = false,
    @SerializedName("userDevice")
    @Expose
    var userDevice: String? = null,
    @SerializedName("userRoles")
    @Expose
    var userRoles: List<UserRoleModel>? = null,
    @SerializedName("username")
    @Expose
    var username: String? = null,
    @SerializedName("createdBy")
    @Expose
    var createdBy: String? = null,
    @SerializedName("updatedBy")
    @Expose
    var updatedBy: String? = null,
    @SerializedName("createdAt")
    @Expose
    var createdAt: Long = 0,
    @SerializedName("updatedAt")
    @Expose
    var updatedAt: Long = 0,
    @SerializedName("profileImageFileId")
    @Expose
    var profileImageFileId: String? = null,
    @SerializedName("activated")
    @Expose
    var activated: Boolean? = false
) : Serializable
