/*
 * Describes one saved payment card as Gson reads it: audit fields, owner and tenant ids, a card
 * token reference, and display details such as brand, last four digits and expiry.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All seventeen fields are nullable with null defaults, so Kotlin gives a no-argument constructor
 * and Gson leaves any absent key as null. Timestamps and expiry month and year arrive as strings,
 * not numbers, while default is a Boolean.
 */
data class SavedCardResponseModel(

    @Expose
    @SerializedName("createdBy")
    var createdBy: String? = null,

    @Expose
    @SerializedName("updatedBy")
    var updatedBy: String? = null,

    @Expose
    @SerializedName("createdAt")
    var createdAt: String? = null,

    @Expose
    @SerializedName("updatedAt")
    var updatedAt: String? = null,

    @Expose
    @SerializedName("cardTokenId")
    var cardTokenId: String? = null,

    @Expose
    @SerializedName("tenantId")
    var tenantId: String? = null,

    @Expose
    @SerializedName("userId")
    var userId: String? = null,

    @Expose
    @SerializedName("cardRef")
    var cardRef: String? = null,

    @Expose
    @SerializedName("last4")
    var last4: String? = null,

    @Expose
    @SerializedName("brand")
    var brand: String? = null,

    @Expose
    @SerializedName("funding")
    var funding: String? = null,

    @Expose
    @SerializedName("default")
    var default: Boolean? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("expYear")
    var expYear: String? = null,

    @Expose
    @SerializedName("expMonth")
    var expMonth: String? = null,

    @Expose
    @SerializedName("first6")
    var first6: String? = null,

    @Expose
    @SerializedName("cardType")
    var cardType: String? = null

) : Serializable
