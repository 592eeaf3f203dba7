/*
 * Describes one file attached to an appointment; FileUploadRequestModel sends a list of these.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only fileId and fileUsage default to null; documentTypeId and addedBy are sent as "2" and
 * "PATIENT" unless a caller overrides them.
 */
data class FileModel constructor(
        @SerializedName("fileId") @Expose var fileId: String? = null,
        @SerializedName("documentTypeId") @Expose var documentTypeId: String? = "2",
        @SerializedName("addedBy") @Expose var addedBy: String? = "PATIENT",
        @SerializedName("fileUsage") @Expose var fileUsage: String? = null

) : Serializable
