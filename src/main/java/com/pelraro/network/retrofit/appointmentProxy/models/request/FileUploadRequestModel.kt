/*
 * Request body pairing an appointment id with the files to attach to it.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FileUploadRequestModel constructor(
    @SerializedName("appointmentId") var appointmentId: String? = null,
    @SerializedName("appointmentFiles") var appointmentFiles: List<FileModel>? = null

) : Serializable
