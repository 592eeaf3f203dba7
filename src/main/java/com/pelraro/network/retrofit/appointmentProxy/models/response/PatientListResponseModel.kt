/*
 * Wraps one page of patient-list results, holding pagination data beside the records for that
 * page.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.PaginationModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Callers must supply records when constructing, while pagination may stay null.
 */
data class PatientListResponseModel(
    @SerializedName("pagination")
    var pagination: PaginationModel? = null,
    @SerializedName("records")
    var records: List<PatientListRecordModel>

) : Serializable {


}
