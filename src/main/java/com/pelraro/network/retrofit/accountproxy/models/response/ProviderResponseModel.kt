/*
 * Holds a provider profile that Gson maps from JSON: professional details, the linked user, its
 * configuration entries, hospitals, timezone, review figures and fee breakup per appointment type.
 * Nested objects and lists are built from their own models, so a list arrives as null when its key
 * is absent and as an empty list when the JSON array is empty. All properties are nullable and
 * mutable, so callers must null-check before use.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.pelraro.network.retrofit.appointmentProxy.models.response.TimeZoneModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable holds only if ProviderUserModel, HospitalResponseModel, TimeZoneModel and
 * FeesBreakupResponseModel are serializable too. Otherwise writing an instance with those fields
 * set throws NotSerializableException. experienceYears is a Double, so it can hold fractional
 * years, while aggregateRating is kept as a String.
 */
data class ProviderResponseModel(

    @Expose @SerializedName("providerId") var providerId: String? = null,
    @Expose @SerializedName("providerUserId") var providerUserId: String? = null,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("qualification") var qualification: String? = null,
    @Expose @SerializedName("specialization") var specialization: String? = null,
    @Expose @SerializedName("experienceYears") var experienceYears: Double? = null,
    @Expose @SerializedName("description") var description: String? = null,
    @Expose @SerializedName("registrationNo") var registrationNo: String? = null,
    @Expose @SerializedName("user") var user: ProviderUserModel? = null,
    @Expose @SerializedName("providerConfigurations") var providerConfigurations: MutableList<ProviderConfigurationModel>? = null,
    @Expose @SerializedName("hospitals") var hospitals: MutableList<HospitalResponseModel>? = null,
    @Expose @SerializedName("timezone") var timezone: TimeZoneModel? = null,
    @Expose @SerializedName("reviewCount") var reviewCount: Int? = null,
    @Expose @SerializedName("aggregateRating") var aggregateRating: String? = null,
    @Expose @SerializedName("appointmentTypesFeesBreakup") var appointmentTypesFeesBreakup: MutableList<FeesBreakupResponseModel>? = null

    ):Serializable
