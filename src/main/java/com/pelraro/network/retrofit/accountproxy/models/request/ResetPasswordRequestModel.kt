package com.pelraro.network.retrofit.accountproxy.models.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Body of the change-password call: the new password. */
data class ResetPasswordRequestModel(
    @SerializedName("password") var password: String? = null
) : Serializable
