/*
 * Groups weekly schedule entries under one day, with the list starting empty rather than null.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import java.io.Serializable

data class ProviderWeekModel(
    var day: String? = null,
    var dayWiseList: ArrayList<ProviderWeeklyScheduleResponse> = arrayListOf()
) :Serializable
