/*
 * Declares the Retrofit endpoints for Zoom's REST API. Each method builds a Call for a GET and
 * sends the caller's header map, so any authorization headers must come from the caller. Each path
 * starts with a slash, so Retrofit resolves it against the host root and drops any path in the
 * base URL.
 */
package com.pelraro.network.retrofit.zoomproxy.helpers;

import com.pelraro.network.retrofit.zoomproxy.models.response.PastMeetingDetailsResponseModel;
import com.pelraro.network.retrofit.zoomproxy.models.response.PastMeetingParticipantResponseModel;
import com.pelraro.network.retrofit.zoomproxy.models.response.RecordingResponseModel;
import com.pelraro.network.retrofit.zoomproxy.models.response.ZoomMeetingDetailsResponseModel;
import com.pelraro.network.retrofit.zoomproxy.models.response.ZoomTokenResponseModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Zoom REST API (v2) calls.
 */
public interface ZoomDataProxyApiCallHelper {

    /**
     * getZoomToken and getZAKToken hit the same endpoint with the same parameters. The type query
     * chooses the token kind, and access_token goes in the query string rather than a header.
     */
    @GET("/v2/users/{userId}/token")
    Call<ZoomTokenResponseModel> getZoomToken(@HeaderMap Map<String, String> headers, @Path("userId") String userId,
                                              @Query("type") String type, @Query("access_token") String accessToken);

    @GET("/v2/users/{userId}/token")
    Call<ZoomTokenResponseModel> getZAKToken(@HeaderMap Map<String, String> headers, @Path("userId") String userId,
                                             @Query("type") String type, @Query("access_token") String accessToken);

    /**
     * meetings returns a scheduled or running meeting, while past_meetings below describes one
     * that has ended.
     */
    @GET("/v2/meetings/{meetingId}")
    Call<ZoomMeetingDetailsResponseModel> getMeetingDetails(@HeaderMap Map<String, String> headers, @Path("meetingId") String meetingId);

    @GET("/v2/meetings/{meetingId}/recordings")
    Call<RecordingResponseModel> getMeetingRecording(@HeaderMap Map<String, String> headers, @Path("meetingId") String meetingId);

    @GET("/v2/past_meetings/{meetingId}")
    Call<PastMeetingDetailsResponseModel> getPastMeetingDetails(@HeaderMap Map<String, String> headers, @Path("meetingId") String meetingId);

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing a null nextPageToken
     * asks for the first page.
     */
    @GET("/v2/past_meetings/{meetingId}/participants")
    Call<PastMeetingParticipantResponseModel> getPastMeetingParticipant(@HeaderMap Map<String, String> headers, @Path("meetingId") String meetingId,
                                                                        @Query("page_size") String pageSize,
                                                                        @Query("next_page_token") String nextPageToken);
}
