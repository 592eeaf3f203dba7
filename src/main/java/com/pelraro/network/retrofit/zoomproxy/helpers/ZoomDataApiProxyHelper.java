/*
 * Declares the Zoom lookups the app can ask for. Each method takes a Context and a
 * DataCallbackHelper and returns nothing, so the parsed response arrives through onSuccess and
 * failures through onError with the error list.
 */
package com.pelraro.network.retrofit.zoomproxy.helpers;

import android.content.Context;

import com.pelraro.network.retrofit.utils.DataCallbackHelper;
import com.pelraro.network.retrofit.zoomproxy.models.response.PastMeetingDetailsResponseModel;
import com.pelraro.network.retrofit.zoomproxy.models.response.PastMeetingParticipantResponseModel;
import com.pelraro.network.retrofit.zoomproxy.models.response.RecordingResponseModel;
import com.pelraro.network.retrofit.zoomproxy.models.response.ZoomMeetingDetailsResponseModel;
import com.pelraro.network.retrofit.zoomproxy.models.response.ZoomTokenResponseModel;

public interface ZoomDataApiProxyHelper {

    /**
     * Both token methods take a Zoom userId and deliver a ZoomTokenResponseModel; they differ only
     * in which token the request asks for.
     */
    void getTokenAPI(Context context, DataCallbackHelper<ZoomTokenResponseModel> dataCallback, String userId);

    void getZAKTokenAPI(Context context, DataCallbackHelper<ZoomTokenResponseModel> dataCallback, String userId);

    void getMeetingDetails(Context context, DataCallbackHelper<ZoomMeetingDetailsResponseModel> dataCallback, String meetingId);

    void getMeetingRecordingAPI(Context context, DataCallbackHelper<RecordingResponseModel> dataCallback, String meetingId);

    void getPastMeetingDetailsAPI(Context context, DataCallbackHelper<PastMeetingDetailsResponseModel> dataCallback, String meetingId);

    /**
     * The paging values are Strings: pageLimit bounds one page of participants, and nextPageToken
     * from an earlier page continues the list.
     */
    void getPastMeetingParticipantAPI(Context context, DataCallbackHelper<PastMeetingParticipantResponseModel> dataCallback,
                                      String meetingId, String pageLimit, String nextPageToken);
}
