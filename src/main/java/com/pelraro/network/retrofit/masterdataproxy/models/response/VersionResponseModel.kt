/*
 * Maps a version lookup reply into a string result code, a message and the latest version details.
 */
package com.pelraro.network.retrofit.masterdataproxy.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * resultCode and latestVersion are var, so callers may replace them after parsing, while
 * resultMessage stays read-only.
 */
data class VersionResponseModel(
        @SerializedName("resultCode")
        var resultCode: String,
        @SerializedName("resultMessage")
        val resultMessage: String,
        @SerializedName("latestVersion")
        var latestVersion: LatestVersionModel
): Serializable
