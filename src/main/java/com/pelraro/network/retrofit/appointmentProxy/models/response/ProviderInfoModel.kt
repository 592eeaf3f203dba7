/*
 * Carries a provider's profile fields as Gson reads them from JSON, and each one defaults to null
 * when its key is missing. The timezone key holds a nested TimeZoneModel object rather than a
 * string. experienceYears arrives as text, not as a number.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if TimeZoneModel is serializable too, because
 * timezone is a non-transient field.
 */
data class ProviderInfoModel(
    @SerializedName("providerUserId")
    @Expose
    var providerUserId: String? = null,
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("firstName")
    @Expose
    var firstName: String? = null,
    @SerializedName("description")
    @Expose
    var description: String? = null,
    @SerializedName("experienceYears")
    @Expose
    var experienceYears: String? = null,
    @SerializedName("profileImageFileId")
    @Expose
    var profileImageFileId: String? = null,
    @SerializedName("lastName")
    @Expose
    var lastName: String? = null,
    @SerializedName("specialization")
    @Expose
    var specialization: String? = null,
    @SerializedName("qualification")
    @Expose
    var qualification: String? = null,
    @SerializedName("timezone")
    @Expose
    var timezone: TimeZoneModel? = null

) : Serializable
