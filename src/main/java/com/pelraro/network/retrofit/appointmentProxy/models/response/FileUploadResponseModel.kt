/*
 * Maps a JSON reply describing a stored file onto its URL, name and identifier, each matched by
 * its serialized key.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Missing fields remain null, and data-class equality compares all three.
 */
data class FileUploadResponseModel(
    @Expose
    @SerializedName("s3Url")
    var s3Url: String? = null,
    @Expose
    @SerializedName("fileName")
    var fileName: String? = null,
    @Expose
    @SerializedName("fileId")
    var fileId: String? = null
) : BaseModel(), Serializable {
}
