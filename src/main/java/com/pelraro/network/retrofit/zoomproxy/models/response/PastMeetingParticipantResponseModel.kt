/*
 * Holds one page of a past meeting's participants, together with the paging totals the server
 * reports.
 */
package com.pelraro.network.retrofit.zoomproxy.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * nextPageToken is the value to send back to getPastMeetingParticipantAPI for the following page.
 * participants is a MutableList, so entries can be added to it.
 */
data class PastMeetingParticipantResponseModel(
    @SerializedName("page_count")
    val pageCount: Int,
    @SerializedName("page_size")
    val pageSize: Int,
    @SerializedName("total_records")
    val totalRecords: Int,
    @SerializedName("next_page_token")
    val nextPageToken: String,
    @SerializedName("participants")
    val participants: MutableList<MeetingParticipantsModel>
) : Serializable
