/*
 * Holds the outcome of a refund: its reference numbers, amount, reason and date, each bound by
 * Gson to the JSON key of the same name.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * transactionRefNo defaults to an empty string while the other fields default to null. refundDate
 * is read as a Long, so Gson needs a whole number there, while refundAmount accepts fractions as a
 * Double.
 */
data class ProcessRefundResponseModel(
        @SerializedName("transactionRefNo")
        @Expose
        var transactionRefNo: String? = "",

        @SerializedName("refundRefNo")
        @Expose
        var refundRefNo: String? = null,

        @SerializedName("refundAmount")
        @Expose
        var refundAmount: Double? = null,

        @SerializedName("refundReason")
        @Expose
        var refundReason: String? = null,

        @SerializedName("refundDate")
        @Expose
        var refundDate: Long? = null
) : BaseModel(), Serializable
