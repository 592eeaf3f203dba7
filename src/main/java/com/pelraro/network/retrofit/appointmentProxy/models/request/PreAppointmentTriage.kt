/*
 * Holds one pre-appointment triage entry as four optional strings: a group name, an info key, that
 * key's datatype and its value, each marked @Expose for Gson.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PreAppointmentTriage(
    @SerializedName("groupName")
    @Expose
    var groupName: String? = null,
    @SerializedName("infoKey")
    @Expose
    var infoKey: String? = null,
    @SerializedName("infoKeyDatatype")
    @Expose
    var infoKeyDatatype: String? = null,
    @SerializedName("infoValue")
    @Expose
    var infoValue: String? = null
) : Serializable
