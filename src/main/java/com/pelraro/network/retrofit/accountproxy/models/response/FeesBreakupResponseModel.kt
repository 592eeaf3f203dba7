/*
 * Holds a fee breakdown: unit price, tax, and professional and transactional fees, each alongside
 * a percentage, plus a tax identifier and a configuration key.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeesBreakupResponseModel(
    @Expose
    @SerializedName("unitPrice")
    var unitPrice: Float? = null,
    @Expose
    @SerializedName("taxAmount")
    var taxAmount: Float? = null,
    @Expose
    @SerializedName("taxPercentage")
    var taxPercentage: Float? = null,

    @Expose
    @SerializedName("professionalFee")
    var professionalFee: Float? = null,
    @Expose
    @SerializedName("transactionalFee")
    var transactionalFee: Float? = null,
    @Expose
    @SerializedName("taxIdentifier")
    var taxIdentifier: String? = null,
    @Expose
    @SerializedName("professionalPercentage")
    var professionalPercentage: Float? = null,
    @Expose
    @SerializedName("transactionalPercentage")
    var transactionalPercentage: Float? = null,
    @Expose
    @SerializedName("appointmentFeeConfigKey")
    var appointmentFeeConfigKey: String? = null
) : Serializable
