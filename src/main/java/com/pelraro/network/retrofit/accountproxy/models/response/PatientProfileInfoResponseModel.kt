/*
 * Stores one profile entry: a key, its value as text and a string naming the value's data type;
 * unlike the other models here it does not extend BaseModel.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PatientProfileInfoResponseModel(
    @Expose @SerializedName("infoKey") var infoKey: String? = null,
    @Expose @SerializedName("infoKeyDataType") var infoKeyDataType: String? = null,
    @Expose @SerializedName("infoValue") var infoValue: String? = null
) : Serializable
