/*
 * Gson request body with one nullable password, written under the JSON key "password".
 */
package com.pelraro.network.retrofit.accountproxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeleteAccountRequestModel(
    @SerializedName("password")
    @Expose
    var password : String? = null
): Serializable
