package com.pelraro.network.retrofit.accountproxy.models.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Body of PUT .../appointments/{appointmentId}/insurance. */
data class UpdateInsuranceRequestModel(
    @SerializedName("insuranceProvider") var insuranceProvider: String? = null,
    @SerializedName("insuranceMemberId") var insuranceMemberId: String? = null,
    @SerializedName("insuranceType") var insuranceType: String? = null
) : Serializable
