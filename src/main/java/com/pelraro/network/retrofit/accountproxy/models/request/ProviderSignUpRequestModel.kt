package com.pelraro.network.retrofit.accountproxy.models.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Body of the physician sign-up call. */
data class ProviderSignUpRequestModel(
    @SerializedName("title") var title: String? = null,
    @SerializedName("fileId") var fileId: String? = null,
    @SerializedName("licenseNumber") var licenseNumber: String? = null,
    @SerializedName("countryCode") var countryCode: String? = null,
    @SerializedName("phoneNumber") var phoneNumber: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("timeZone") var timeZone: String? = null,
    @SerializedName("password") var password: String? = null
) : Serializable
