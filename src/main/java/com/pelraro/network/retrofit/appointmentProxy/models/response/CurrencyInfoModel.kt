/*
 * Holds a currencyCode together with uniCode and hexCode strings read by Gson, each null when its
 * key is absent.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models in this package, it does not implement Serializable.
 */
data class CurrencyInfoModel(
    @Expose @SerializedName("uniCode") var uniCode: String? = null,
    @Expose @SerializedName("hexCode") var hexCode: String? = null,
    @Expose @SerializedName("currencyCode") var currencyCode: String? = null
) : BaseModel()
