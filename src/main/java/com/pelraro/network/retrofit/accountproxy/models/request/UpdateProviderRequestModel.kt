/*
 * Holds the fields of a provider profile update as a Gson-mapped request body, with a nested list
 * of configuration entries. It implements java.io.Serializable, so an instance can also be written
 * with Java object serialization.
 */
package com.pelraro.network.retrofit.accountproxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateProviderRequestModel(
    @SerializedName("providerId") var providerId: String? = null,
    @SerializedName("providerUserId") var providerUserId: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("registrationNo") var registrationNo: String? = null,
    @SerializedName("specialization") var specialization: String? = null,
    @SerializedName("qualification") var qualification: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("experienceYears") var experienceYears: Double? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("mobileCountryCode") var mobileCountryCode: String? = null,
    @SerializedName("mobileNo") var mobileNo: Long? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("timezone") var timezone: String? = null,
    @SerializedName("profileImageFileId") var profileImageFileId: String? = null,
    @SerializedName("providerConfigurations") @Expose var providerConfigurations : List<ProviderConfigurationRequestModel>? = null) : Serializable {

}
