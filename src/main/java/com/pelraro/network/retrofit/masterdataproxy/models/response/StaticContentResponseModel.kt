/*
 * Carries one piece of tenant static content, a titled body with a content type, which Gson fills
 * from the JSON keys named in the annotations.
 */
package com.pelraro.network.retrofit.masterdataproxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Extends BaseModel and implements Serializable; all fields are val, so Kotlin code cannot
 * reassign them.
 */
data class StaticContentResponseModel (
        @SerializedName("tenantStaticContentId")
        val tenantStaticContentId : String,
        @SerializedName("tenantId")
        val tenantId: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("contentType")
        val contentType: String,
        @SerializedName("content")
        val content: String
): BaseModel(), Serializable
