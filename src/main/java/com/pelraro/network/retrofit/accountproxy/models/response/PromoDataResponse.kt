/*
 * Holds the termsAndConditions text parsed from a JSON response; it stays null when that key is
 * absent.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoDataResponse(
    @Expose
    @SerializedName("termsAndConditions")
    var termsAndConditions: String? = null
) : Serializable
