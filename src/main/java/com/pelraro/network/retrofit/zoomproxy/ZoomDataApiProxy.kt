/*
 * Keeps one shared proxy object that builds Retrofit calls to the Zoom proxy service for tokens,
 * meeting details, recordings, past meetings and past-meeting participants. Each method returns
 * nothing. Instead it passes a DataSupplyHelper and the caller's DataCallbackHelper to
 * NonSslApiCall, so results go through that callback. Inside each get(), a service is created from
 * getClient() and the request is built with a new JWT from APIUserInfoHelper. The two token
 * methods send the JWT as an argument, while the meeting methods put it in a Bearer header.
 */
package com.pelraro.network.retrofit.zoomproxy

import android.content.Context

import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.retrofit.utils.DataSupplyHelper
import com.pelraro.network.retrofit.utils.NonSslApiCall
import com.pelraro.network.retrofit.utils.ZoomAbstractApiProxy
import com.pelraro.network.retrofit.zoomproxy.helpers.ZoomDataApiProxyHelper
import com.pelraro.network.retrofit.zoomproxy.helpers.ZoomDataProxyApiCallHelper
import com.pelraro.network.retrofit.zoomproxy.models.response.PastMeetingDetailsResponseModel
import com.pelraro.network.retrofit.zoomproxy.models.response.PastMeetingParticipantResponseModel
import com.pelraro.network.retrofit.zoomproxy.models.response.RecordingResponseModel
import com.pelraro.network.retrofit.zoomproxy.models.response.ZoomMeetingDetailsResponseModel
import com.pelraro.network.retrofit.zoomproxy.models.response.ZoomTokenResponseModel
import com.pelraro.network.startzoommeeting.APIUserInfoHelper
import com.pelraro.network.utils.HeaderUtils

import retrofit2.Call

/**
 * The constructor is private, so getInstance is the only way to build one. The pinning strings are
 * forwarded unchanged to ZoomAbstractApiProxy.
 */
class ZoomDataApiProxy private constructor(vararg certificatePinningInfo: String) : ZoomAbstractApiProxy(
    *certificatePinningInfo
),
    ZoomDataApiProxyHelper {

    companion object {
        /**
         * This holds the cached proxy. It stays null until the first getInstance call.
         */
        private var instance: ZoomDataApiProxy? = null

        @Synchronized
        fun getInstance(vararg certificatePinningInfo: String): ZoomDataApiProxy {
            if (instance == null) {
                instance = ZoomDataApiProxy(*certificatePinningInfo)
            }
            return instance as ZoomDataApiProxy
        }
    }

    /**
     * Asks for a token of kind "token" for userId. The JWT is passed as a plain argument, not in
     * an authorization header.
     */
    override fun getTokenAPI(
        context: Context,
        dataCallback: DataCallbackHelper<ZoomTokenResponseModel>,
        userId: String
    ) {
        // The request is wrapped in a supplier, not built here. The header params and the JWT are
        // computed only when get() runs. If createJWTAccessToken returns null, the !! throws
        // inside get().
        NonSslApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<ZoomTokenResponseModel>> {
            override fun get(): Call<ZoomTokenResponseModel> {
                // A new service proxy is created from the client on every get() call.
                return getClient().create(ZoomDataProxyApiCallHelper::class.java).getZoomToken(
                    HeaderUtils.getHeaderParams(),
                    userId,
                    "token",
                    APIUserInfoHelper.createJWTAccessToken()!!
                )
            }
        }, dataCallback)
    }

    /**
     * This is the same as getTokenAPI, except the kind argument is "zak" instead of "token".
     */
    override fun getZAKTokenAPI(
        context: Context,
        dataCallback: DataCallbackHelper<ZoomTokenResponseModel>,
        userId: String
    ) {
        NonSslApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<ZoomTokenResponseModel>> {
            override fun get(): Call<ZoomTokenResponseModel> {
                return getClient().create(ZoomDataProxyApiCallHelper::class.java).getZAKToken(
                    HeaderUtils.getHeaderParams(),
                    userId,
                    "zak",
                    APIUserInfoHelper.createJWTAccessToken()!!
                )
            }
        }, dataCallback)
    }

    /**
     * The JWT goes into the header params under the "Bearer" scheme. meetingId is sent as given.
     */
    override fun getMeetingDetails(
        context: Context,
        dataCallback: DataCallbackHelper<ZoomMeetingDetailsResponseModel>,
        meetingId: String
    ) {
        NonSslApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<ZoomMeetingDetailsResponseModel>> {
            override fun get(): Call<ZoomMeetingDetailsResponseModel> {
                return getClient().create(ZoomDataProxyApiCallHelper::class.java).getMeetingDetails(
                    HeaderUtils.getHeaderParams("Bearer", APIUserInfoHelper.createJWTAccessToken()!!),
                    meetingId
                )
            }
        }, dataCallback)
    }

    /**
     * Fetches the recordings of meetingId with the same Bearer-header setup as getMeetingDetails.
     */
    override fun getMeetingRecordingAPI(
        context: Context,
        dataCallback: DataCallbackHelper<RecordingResponseModel>,
        meetingId: String
    ) {
        NonSslApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<RecordingResponseModel>> {
            override fun get(): Call<RecordingResponseModel> {
                return getClient().create(ZoomDataProxyApiCallHelper::class.java).getMeetingRecording(
                    HeaderUtils.getHeaderParams("Bearer", APIUserInfoHelper.createJWTAccessToken()!!),
                    meetingId
                )
            }
        }, dataCallback)
    }

    /**
     * Fetches the summary of a meeting that has ended, parsed into
     * PastMeetingDetailsResponseModel.
     */
    override fun getPastMeetingDetailsAPI(
        context: Context,
        dataCallback: DataCallbackHelper<PastMeetingDetailsResponseModel>,
        meetingId: String
    ) {
        NonSslApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<PastMeetingDetailsResponseModel>> {
            override fun get(): Call<PastMeetingDetailsResponseModel> {
                return getClient().create(ZoomDataProxyApiCallHelper::class.java).getPastMeetingDetails(
                    HeaderUtils.getHeaderParams("Bearer", APIUserInfoHelper.createJWTAccessToken()!!),
                    meetingId
                )
            }
        }, dataCallback)
    }

    /**
     * pageLimit and nextPageToken are forwarded as strings. To fetch the following page, pass the
     * nextPageToken from the previous PastMeetingParticipantResponseModel.
     */
    override fun getPastMeetingParticipantAPI(
        context: Context,
        dataCallback: DataCallbackHelper<PastMeetingParticipantResponseModel>,
        meetingId: String,
        pageLimit: String,
        nextPageToken: String
    ) {
        NonSslApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<PastMeetingParticipantResponseModel>> {
            override fun get(): Call<PastMeetingParticipantResponseModel> {
                return getClient().create(ZoomDataProxyApiCallHelper::class.java)
                    .getPastMeetingParticipant(
                        HeaderUtils.getHeaderParams("Bearer", APIUserInfoHelper.createJWTAccessToken()!!),
                        meetingId,
                        pageLimit,
                        nextPageToken
                    )
            }
        }, dataCallback)
    }
}
