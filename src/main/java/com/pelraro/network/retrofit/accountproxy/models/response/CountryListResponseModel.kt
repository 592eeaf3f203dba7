/*
 * Holds one page of country records plus its pagination block, as Gson reads them from a response.
 */
package com.pelraro.network.retrofit.accountproxy.models.response

import com.google.gson.annotations.SerializedName
import com.pelraro.network.utils.models.PaginationModel
import java.io.Serializable

data class CountryListResponseModel(
    @SerializedName("pagination")
    var pagination: PaginationModel? = null,
    @SerializedName("records")
    var records: MutableList<CountryRecordModel> = arrayListOf()
) : Serializable
