/*
 * Gson response model for one app release record: audit fields, version number, app and device
 * type, download link, release date, mandatory flag, support limits and a list of release notes.
 * Every serialized key matches its property name, and the class is Serializable.
 */
package com.pelraro.network.retrofit.masterdataproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All properties are non-null Kotlin types without defaults, yet Gson fills fields by reflection,
 * so a missing JSON key can leave one null at runtime; minimumSupportVersionId is typed Any and
 * holds whatever Gson builds for that value.
 */
data class LatestVersionModel(

        @SerializedName("createdBy")
        @Expose
        var createdBy: String,

        @SerializedName("updatedBy")
        @Expose
        var updatedBy: String,
        @SerializedName("createdAt")
        @Expose
        var createdAt: Long,
        @SerializedName("updatedAt")
        @Expose
        var updatedAt: Long,
        @SerializedName("appVersionId")
        @Expose
        var appVersionId: String,
        @SerializedName("tenantId")
        @Expose
        var tenantId: String,
        @SerializedName("versionNo")
        @Expose
        var versionNo: String,
        @SerializedName("appType")
        @Expose
        var appType: String,
        @SerializedName("deviceType")
        @Expose

        var deviceType: String,
        @SerializedName("appLink")
        @Expose

        var appLink: String,
        @SerializedName("releaseDate")
        @Expose

        var releaseDate: Long,
        @SerializedName("mandatory")
        @Expose

        var mandatory: Boolean,
        @SerializedName("minimumSupportVersionId")
        @Expose

        var minimumSupportVersionId: Any,
        @SerializedName("removeSupportFrom")
        @Expose

        var removeSupportFrom: Long,
        @SerializedName("releaseNotes")
        @Expose

        var releaseNotes: List<ReleaseNote>


) : Serializable
