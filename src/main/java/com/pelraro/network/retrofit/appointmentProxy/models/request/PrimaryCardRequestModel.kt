/*
 * Names a card token and whether it is the default card; the nullable Boolean allows true, false
 * or unset.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrimaryCardRequestModel(
    @SerializedName("cardTokenId")
    @Expose
    var cardTokenId: String? = null,
    @SerializedName("default")
    @Expose
    var default: Boolean? = null
) : Serializable
