/*
 * Holds day, date and GMT time strings with a list of availability responses that starts empty,
 * not null.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import java.io.Serializable
import java.util.ArrayList

data class ProviderAvailabilityModel(
    var day: String? = null,
    var gmtTime: String? = null,
    var date : String? = null,
    var dayWiseList: ArrayList<ProviderAvailabilityResponse> = ArrayList()
) : Serializable
