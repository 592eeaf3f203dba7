/*
 * Gson-mapped page of provider records, with optional paging details kept beside the record list.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.google.gson.annotations.SerializedName
import com.pelraro.network.utils.models.PaginationModel
import java.io.Serializable

/**
 * Only records has no default value, so Kotlin callers must always pass it.
 */
data class ProviderListResponseModel(

    @SerializedName("pagination")
    var pagination: PaginationModel? = null,
    @SerializedName("records")
    var records: List<ProviderListRecordModel>
) : Serializable
