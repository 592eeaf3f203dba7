/*
 * Carries paging, sorting, filtering and scope fields as one Serializable value that Gson reads
 * and writes under the JSON names in @SerializedName. @Expose marks every field for Gson setups
 * that include only exposed fields. The nullable fields default to null or 0, while the Long
 * fields default to 0 and cannot be null.
 */
package com.pelraro.network.utils.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Nullable Int fields start at 0 rather than null, so Gson writes them unless a caller sets them
 * to null.
 */
data class PaginationModel(
    @SerializedName("projection")
    @Expose
    var projection: String? = null,

    @SerializedName("status")
    @Expose
    var status: String? = null,

    @SerializedName("limit")
    @Expose
    var limit: Int? = 0,

    @SerializedName("offset")
    @Expose
    var offset: Int? = 0,

    @SerializedName("sortColumn")
    @Expose
    var sortColumn: String? = null,

    @SerializedName("startDate")
    @Expose
    var startDate: Long = 0,

    @SerializedName("endDate")
    @Expose
    var endDate: Long = 0,

    @SerializedName("sortType")
    @Expose
    var sortType: String? = null,

    @SerializedName("search")
    @Expose
    var search: String? = null,

    @SerializedName("languageCode")
    @Expose
    var languageCode: Long = 0,

    @SerializedName("tenantId")
    @Expose
    var tenantId: Long = 0,

    @SerializedName("providerUserId")
    @Expose
    var providerUserId: String? = null,

    @SerializedName("patientUserId")
    @Expose
    var patientUserId: String? = null,

    @SerializedName("totalRecords")
    @Expose
    var totalRecords: Int? = 0,

    @SerializedName("updatedAt")
    @Expose
    var updatedAt: Long = 0,

    @SerializedName("appointmentStatus")
    @Expose
    var appointmentStatus: Int? = 0,

    ) : Serializable
