package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** AppointmentRecordModel.transactionInfo: the payment and refund of an appointment, read by the detail and consent screens. */
data class TransactionInfoModel(
    @Expose @SerializedName("invoiceFileId") var invoiceFileId: String? = null,
    @Expose @SerializedName("professionalFee") var professionalFee: Double? = null,
    @Expose @SerializedName("transactionFee") var transactionFee: Double? = null,
    @Expose @SerializedName("tax") var tax: TaxAmount? = null,
    @Expose @SerializedName("promotionalDiscount") var promotionalDiscount: Double? = null,
    @Expose @SerializedName("transactionAmount") var transactionAmount: Double? = null,
    @Expose @SerializedName("transactionRefNo") var transactionRefNo: String? = null,
    @Expose @SerializedName("transactionDate") var transactionDate: Long? = null,
    @Expose @SerializedName("cardLast4") var cardLast4: String? = null,
    @Expose @SerializedName("cardBrand") var cardBrand: String? = null,
    @Expose @SerializedName("cardFunding") var cardFunding: String? = null,
    @Expose @SerializedName("refundRefNo") var refundRefNo: String? = null,
    @Expose @SerializedName("refundAmount") var refundAmount: Double? = null,
    @Expose @SerializedName("refundReason") var refundReason: String? = null,
    @Expose @SerializedName("refundDate") var refundDate: Long? = null
) : Serializable
