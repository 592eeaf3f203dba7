/*
 * Gson request body carrying a version string, serialized under its annotated key and
 * Java-serializable.
 */
package com.pelraro.network.retrofit.masterdataproxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VersionAPIRequestModel(

        @SerializedName("version:.+")
        @Expose
        var version: String? = ""
) : Serializable
