/*
 * Holds one key-value fact about a patient on an appointment, with the value kept as text beside a
 * field naming its data type.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * With every parameter defaulted, keys missing from the JSON stay empty strings and deleted stays
 * false instead of null.
 */
data class PatientInfoModel(

    @Expose
    @SerializedName("appointmentsPatientInfoId")
    var appointmentsPatientInfoId: String = "",
    @Expose
    @SerializedName("appointmentId")
    var appointmentId: String = "",
    @Expose
    @SerializedName("infoKey")
    var infoKey: String = "",
    @Expose
    @SerializedName("infoKeyDataType")
    var infoKeyDataType: String = "",
    @Expose
    @SerializedName("infoValue")
    var infoValue: String = "",
    @Expose
    @SerializedName("deleted")
    var deleted: Boolean? = false

) : BaseModel(), Serializable
