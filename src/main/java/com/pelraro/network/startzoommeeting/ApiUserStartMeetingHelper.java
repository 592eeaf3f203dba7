package com.pelraro.network.startzoommeeting;

import android.content.Context;

import com.pelraro.network.zoomcalling.ZoomMeetingUISettingHelper;

import us.zoom.sdk.MeetingError;
import us.zoom.sdk.StartMeetingParamsWithoutLogin;
import us.zoom.sdk.ZoomSDK;

/**
 * Starts a meeting as the API user saved in APIUserInfoHelper, with its ZAK.
 */
public final class ApiUserStartMeetingHelper {

    private static ApiUserStartMeetingHelper instance;

    private ApiUserStartMeetingHelper() {
    }

    public static synchronized ApiUserStartMeetingHelper getInstance() {
        if (instance == null) {
            instance = new ApiUserStartMeetingHelper();
        }
        return instance;
    }

    /**
     * Returns the SDK's MeetingError code; without a saved API user it is
     * MEETING_ERROR_INVALID_ARGUMENTS and nothing starts.
     */
    public int startMeetingWithNumber(Context context, String meetingNo, String displayName) {
        APIUserInfo userInfo = APIUserInfoHelper.INSTANCE.getAPIUserInfo();
        if (userInfo == null) {
            return MeetingError.MEETING_ERROR_INVALID_ARGUMENTS;
        }
        StartMeetingParamsWithoutLogin params = new StartMeetingParamsWithoutLogin();
        params.userId = userInfo.getUserId();
        params.zoomAccessToken = userInfo.getUserZoomAccessToken();
        params.meetingNo = meetingNo;
        params.displayName = displayName;
        return ZoomSDK.getInstance().getMeetingService().startMeetingWithParams(context, params,
                ZoomMeetingUISettingHelper.INSTANCE.getStartMeetingOptions());
    }
}
