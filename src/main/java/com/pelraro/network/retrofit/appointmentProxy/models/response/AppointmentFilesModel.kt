/*
 * Describes one file linked to an appointment as Gson reads it from JSON. It holds ids for the
 * file, its document type and the link record, plus who added it and its usage.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * deleted is the only non-string field and defaults to false. Because every parameter has a
 * default, Kotlin emits a no-argument constructor, so a missing key keeps false while an explicit
 * JSON null sets null.
 */
data class AppointmentFilesModel(
    @Expose
    @SerializedName("appointmentId")
    var appointmentId: String? = null,

    @Expose
    @SerializedName("tenantId")
    var tenantId: String? = null,

    @Expose
    @SerializedName("fileId")
    var fileId: String? = null,

    @Expose
    @SerializedName("documentTypeId")
    var documentTypeId: String? = null,

    @Expose
    @SerializedName("appointmentsFileId")
    var appointmentsFileId: String? = null,

    @Expose
    @SerializedName("addedBy")
    var addedBy: String? = null,

    @Expose
    @SerializedName("fileUsage")
    var fileUsage: String? = null,

    @Expose
    @SerializedName("deleted")
    var deleted: Boolean? = false
    ) : BaseModel(),
    Serializable
