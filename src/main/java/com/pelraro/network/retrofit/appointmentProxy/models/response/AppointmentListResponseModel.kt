/*
 * Pairs a list of appointment records with pagination data for Gson to read.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.PaginationModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AppointmentListResponseModel(
    @SerializedName("pagination")
    var pagination: PaginationModel? = null,

    @SerializedName("records")
    var records: List<AppointmentRecordModel>)
    :
    Serializable
