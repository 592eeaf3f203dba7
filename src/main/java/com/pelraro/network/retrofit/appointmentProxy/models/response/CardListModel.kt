/*
 * Holds one saved card from a JSON response: its cardRef, its userSaveCardId and the last4 string,
 * each null when the key is absent.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CardListModel(
    @Expose @SerializedName("cardRef") var cardRef: String? = null,
    @Expose @SerializedName("userSaveCardId") var userSaveCardId: String? = null,
    @Expose @SerializedName("last4") var last4: String? = null
) : BaseModel(), Serializable
