package com.pelraro.network.initzoomsdk;

import android.content.Context;

import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitParams;

/**
 * Initializes the Zoom SDK with the app's SDK key. Each call initializes again, so every caller
 * gets its own result through onZoomSDKInitializeResult, on the main thread.
 */
public final class InitAuthSDKHelper {

    private static final String WEB_DOMAIN = "zoom.us";
    private static final String SDK_KEY = "ZOOM_SDK_KEY_PLACEHOLDER";
    private static final String SDK_SECRET = "ZOOM_SDK_SECRET_PLACEHOLDER";

    private static InitAuthSDKHelper instance;

    private InitAuthSDKHelper() {
    }

    public static synchronized InitAuthSDKHelper getInstance() {
        if (instance == null) {
            instance = new InitAuthSDKHelper();
        }
        return instance;
    }

    public void initSDK(Context context, InitAuthSDKCallback callback) {
        ZoomSDKInitParams params = new ZoomSDKInitParams();
        params.appKey = SDK_KEY;
        params.appSecret = SDK_SECRET;
        params.domain = WEB_DOMAIN;
        ZoomSDK.getInstance().initialize(context, callback, params);
    }
}
