/*
 * Wraps a version-check reply as a numeric code, a message and a VersionAPIModel under the data
 * key.
 */
package com.pelraro.network.retrofit.masterdataproxy.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VersionAPIResponseModel(
        @SerializedName("code")
        val code:Int,
        @SerializedName("message")
        val message:String,
        @SerializedName("data")
        val data: VersionAPIModel
):Serializable
