/*
 * Describes one provider entry of a list response, which Gson maps from JSON through the
 * @SerializedName keys. It combines identity fields, credentials, a nested user, configuration and
 * hospital lists, and rating figures. If Gson is set to honour @Expose only, it skips
 * providerConfigurations and hospitals, since they are the only properties without @Expose.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.retrofit.accountproxy.models.response.PatientUserModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderConfigurationModel
import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The last four properties have no defaults, so Kotlin callers must pass both lists, reviewCount
 * and aggregateRating. Serialization succeeds only if PatientUserModel, ProviderConfigurationModel
 * and HospitalResponseModel are serializable as well.
 */
data class ProviderListRecordModel(
    @SerializedName("providerId")
    @Expose
    var providerId: String? = null,
    @SerializedName("providerUserId")
    @Expose
    var providerUserId: String? = null,
    @SerializedName("userId")
    @Expose
    var userId: String? = null,
    @SerializedName("tenantId")
    @Expose
    var tenantId: String? = null,
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("registrationNo")
    @Expose
    var registrationNo: String? = null,
    @SerializedName("specialization")
    @Expose
    var specialization: String? = null,
    @SerializedName("qualification")
    @Expose
    var qualification: String? = null,
    @SerializedName("experienceYears")
    @Expose
    var experienceYears: String? = null,
    @SerializedName("user")
    @Expose
    var user: PatientUserModel? = null,
    @SerializedName("description")
    @Expose
    var description: String? = null,
    @SerializedName("providerConfigurations")
    var providerConfigurations: List<ProviderConfigurationModel>,
    @SerializedName("hospitals")
    var hospitals: List<HospitalResponseModel>,
    @SerializedName("reviewCount")
    @Expose
    var reviewCount: Long,
    @SerializedName("aggregateRating")
    @Expose
    var aggregateRating: Double
) : BaseModel(), Serializable
