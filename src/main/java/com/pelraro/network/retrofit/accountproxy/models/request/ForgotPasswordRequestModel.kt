/*
 * Gson request body naming an account by email or by mobile number; each secondary constructor
 * fills only one of those routes and leaves the others null.
 */
package com.pelraro.network.retrofit.accountproxy.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ForgotPasswordRequestModel(
    @SerializedName("email")
    @Expose
    var email : String? = null,
    @SerializedName("mobileCountryCode")
    @Expose
    var mobileCountryCode: String? = null,
    @SerializedName("mobileNo")
    @Expose
    var mobileNo: String? = null,
): Serializable {
    /**
     * Email-only form: mobileNo and mobileCountryCode stay null.
     */
    constructor(emailId : String): this() {
        this.email = emailId
    }
    /**
     * Argument order is number then country code, the reverse of the property order, so swapped
     * string arguments still compile.
     */
    constructor(mobileNo : String, mobileCountryCode : String): this() {
        this.mobileNo = mobileNo
        this.mobileCountryCode = mobileCountryCode
    }
}
