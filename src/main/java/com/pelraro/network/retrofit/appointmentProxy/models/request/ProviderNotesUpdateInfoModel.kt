/*
 * Describes one info entry as a key, a datatype label and a value, all strings.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field defaults to an empty string, so default Gson settings send an empty value instead of
 * dropping unset fields.
 */
data class ProviderNotesUpdateInfoModel(

    @SerializedName("infoKey")
    @Expose
    var infoKey: String? = "",
    @SerializedName("infoKeyDatatype")
    @Expose
    var infoKeyDatatype: String? = "",
    @SerializedName("infoValue")
    @Expose
    var infoValue: String? = ""
) : Serializable
