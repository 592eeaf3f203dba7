/*
 * Holds the cancel, success and failure redirect URLs that Gson reads from the same-named keys;
 * each stays null when its key is missing.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RedirectResponseUrl(

    @Expose
    @SerializedName("cancel")
    var cancel: String? = null,

    @Expose
    @SerializedName("success")
    var success: String? = null,

    @Expose
    @SerializedName("failure")
    var failure: String? = null

) : Serializable
