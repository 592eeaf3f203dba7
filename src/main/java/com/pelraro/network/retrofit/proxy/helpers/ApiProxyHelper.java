/*
 * Declares a callback-based layer over the same three requests as ApiCallHelper. Each method
 * returns nothing and delivers its result through the given DataCallbackHelper. In place of a
 * header map, each method takes host and token strings.
 */
package com.pelraro.network.retrofit.proxy.helpers;

import android.content.Context;

import com.pelraro.network.retrofit.proxy.models.AccessTokenRequestModel;
import com.pelraro.network.retrofit.proxy.models.AccessTokenResponseModel;
import com.pelraro.network.retrofit.proxy.models.ExampleActivitiesResponseModel;
import com.pelraro.network.retrofit.utils.DataCallbackHelper;

import okhttp3.ResponseBody;

public interface ApiProxyHelper {
    void accessTokenAPI(Context context, DataCallbackHelper<AccessTokenResponseModel> dataCallbackHelper, String host, String token, AccessTokenRequestModel accessTokenRequestModel);
    void getActivityAPI(Context context, DataCallbackHelper<ExampleActivitiesResponseModel> dataCallbackHelper, String host, String token, String userId, String date);
    /**
     * Unlike the other two methods, this one takes a full image URL and yields the raw response
     * body.
     */
    void getImage(Context context, DataCallbackHelper<ResponseBody> dataCallbackHelper, String host, String token, String imageUrl);
}
