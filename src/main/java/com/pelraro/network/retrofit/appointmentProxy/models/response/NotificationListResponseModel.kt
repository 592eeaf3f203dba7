/*
 * Wraps one page of notification records with its pagination data; records has no default, so code
 * constructing it must supply a list.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.PaginationModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NotificationListResponseModel (
    @SerializedName("pagination")
    var pagination: PaginationModel? = null,
    @SerializedName("records")
    var records: List<NotificationRecordModel>
) : Serializable
