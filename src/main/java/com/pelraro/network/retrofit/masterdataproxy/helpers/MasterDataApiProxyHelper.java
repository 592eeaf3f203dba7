/*
 * Declares the master-data calls the rest of the app makes without touching Retrofit directly.
 * Each method takes a Context and a DataCallbackHelper typed to the expected response model and
 * returns nothing, so results arrive only through that callback. None of these methods takes a
 * header map, unlike the Retrofit methods in MasterDataProxyApiCallHelper, so implementations have
 * to build the headers themselves.
 */
package com.pelraro.network.retrofit.masterdataproxy.helpers;

import android.content.Context;

import com.pelraro.network.retrofit.masterdataproxy.models.request.VersionAPIRequestModel;
import com.pelraro.network.retrofit.masterdataproxy.models.response.StaticContentResponseModel;
import com.pelraro.network.retrofit.masterdataproxy.models.response.VersionAPIResponseModel;
import com.pelraro.network.retrofit.masterdataproxy.models.response.VersionResponseModel;
import com.pelraro.network.retrofit.utils.DataCallbackHelper;

import java.util.HashMap;

public interface MasterDataApiProxyHelper {

    void getStaticContentAPI(
            Context context,
            DataCallbackHelper<StaticContentResponseModel> dataCallbackHelper,
            String version, HashMap<String, String> queryParams);

    void getVersionApi(Context context,
                       DataCallbackHelper<VersionResponseModel> dataCallbackHelper,
                       String appType, String deviceType, String version);


    void versionAPI(Context context, DataCallbackHelper<VersionAPIResponseModel> dataCallbackHelper, VersionAPIRequestModel versionAPIRequestModel);


}
