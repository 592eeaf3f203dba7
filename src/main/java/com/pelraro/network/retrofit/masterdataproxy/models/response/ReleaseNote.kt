/*
 * Holds one release-note record as Gson reads it from JSON: audit fields, ids tying it to an app
 * version, a language code and the note text, Serializable for Java serialization.
 */
package com.pelraro.network.retrofit.masterdataproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReleaseNote (
        @Expose @SerializedName("createdBy") var createdBy:String,
        @Expose @SerializedName("updatedBy") var updatedBy:String,
        @Expose @SerializedName("createdAt") var createdAt:Long,
        @Expose @SerializedName("updatedAt") var updatedAt:Long,
        @Expose @SerializedName("appVersionReleaseNoteId") var appVersionReleaseNoteId:String,
        @Expose @SerializedName("appVersionId") var appVersionId:String,
        @Expose @SerializedName("languageCode") var languageCode:String,
        @Expose @SerializedName("releaseNotes") var releaseNotes:String
): Serializable
