/*
 * Holds the contact and verification details of a patient's user account, read from the JSON keys
 * named in each @SerializedName.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Unlike the other fields, firstName and lastName default to empty strings and
 * verifiedMobileNumber defaults to false, while verifiedEmail defaults to null.
 */
data class PatientUserModel(
    @Expose
    @SerializedName("email")
    var email: String? = null,
    @Expose
    @SerializedName("mobileNo")
    var mobileNo: String? = null,
    @Expose
    @SerializedName("mobileCountryCode")
    var mobileCountryCode: String? = null,
    @Expose
    @SerializedName("firstName")
    var firstName: String = "",
    @Expose
    @SerializedName("lastName")
    var lastName: String = "",
    @Expose
    @SerializedName("timezone")
    var timezone: String? = null,
    @Expose
    @SerializedName("profileImageFileId")
    var profileImageFileId: String? = null,
    @Expose
    @SerializedName("verifiedEmail")
    var verifiedEmail: Boolean? = null,
    @Expose
    @SerializedName("verifiedMobileNumber")
    var verifiedMobileNumber: Boolean? = false,
) : Serializable
