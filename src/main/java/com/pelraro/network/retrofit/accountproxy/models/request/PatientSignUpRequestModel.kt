package com.pelraro.network.retrofit.accountproxy.models.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Body of the patient sign-up call. */
data class PatientSignUpRequestModel(
    @SerializedName("email") var email: String? = null,
    @SerializedName("mobileCountryCode") var mobileCountryCode: String? = null,
    @SerializedName("mobileNo") var mobileNo: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("password") var password: String? = null,
    @SerializedName("timezone") var timezone: String? = null
) : Serializable
