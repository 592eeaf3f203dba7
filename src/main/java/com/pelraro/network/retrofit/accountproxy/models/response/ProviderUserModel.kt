/*
 * Holds a provider's user profile as decoded from JSON by Gson. Each property is tied to its JSON
 * key through SerializedName and marked Expose for Gson builders that only include exposed fields.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can use; an
 * absent key then leaves null, or false for activated.
 */
data class ProviderUserModel(
    @SerializedName("email")
    @Expose
    var email: String? = null,
    @SerializedName("mobileNo")
    @Expose
    var mobileNo: String? = null,
    @SerializedName("mobileCountryCode")
    @Expose
    var mobileCountryCode: String? = null,
    @SerializedName("firstName")
    @Expose
    var firstName: String? = null,
    @SerializedName("lastName")
    @Expose
    var lastName: String? = null,
    @SerializedName("timezone")
    @Expose
    var timezone: String? = null,
    @SerializedName("verifiedEmail")
    @Expose
    var verifiedEmail: Boolean? = null,
    @SerializedName("verifiedMobileNumber")
    @Expose
    var verifiedMobileNumber: Boolean? = null,
    @SerializedName("activated")
    @Expose
    var activated: Boolean? = false,
    @SerializedName("profileImageFileId")
    @Expose
    var profileImageFileId: String? = null
) :Serializable
