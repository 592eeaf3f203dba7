/*
 * Request body naming the card token id of a stored card to delete.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeleteCardRequestModel @JvmOverloads constructor(
    @SerializedName("cardTokenId") @Expose var cardTokenId: String? = null,
) : Serializable
