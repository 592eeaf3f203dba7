/*
 * Retrofit service interface in which each method builds a Call for one master-data endpoint,
 * using a path constant from MasterDataProxyApiConstant and a header map supplied by the caller.
 * Because every path starts with a slash, Retrofit resolves it from the host root of the base URL
 * the Retrofit instance was built with.
 */
package com.pelraro.network.retrofit.masterdataproxy.helpers;

import com.pelraro.network.retrofit.masterdataproxy.MasterDataProxyApiConstant;
import com.pelraro.network.retrofit.masterdataproxy.models.request.VersionAPIRequestModel;
import com.pelraro.network.retrofit.masterdataproxy.models.response.StaticContentResponseModel;
import com.pelraro.network.retrofit.masterdataproxy.models.response.VersionAPIResponseModel;
import com.pelraro.network.retrofit.masterdataproxy.models.response.VersionResponseModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface MasterDataProxyApiCallHelper {

    /**
     * Path values are URL-encoded into the template, so appType "patient", deviceType "android"
     * and version "2.1" give /api/v1/1/versions/patient/android/2.1. A null path value makes
     * Retrofit throw.
     */
    @GET(MasterDataProxyApiConstant.GET_VERSION_API)
    Call<VersionResponseModel> getVersionApi(@HeaderMap Map<String, String> headers,
                                        @Path("appType") String appType,
                                        @Path("deviceType") String deviceType,
                                        @Path("version") String version);


    @GET(MasterDataProxyApiConstant.STATIC_PAGE_API_URL)
    Call<StaticContentResponseModel> getStaticPageContent(@HeaderMap Map<String, String> headers,
                                                     @Path("tenantId") String tenantId,
                                                     @QueryMap Map<String, String> queryParams);


    /**
     * The request model is serialized into the POST body by whichever converter the Retrofit
     * instance was built with.
     */
    @POST(MasterDataProxyApiConstant.VERSION_API_URL)
    Call<VersionAPIResponseModel> versioningAPI(@HeaderMap Map<String, String> headers,
                                                                @Body VersionAPIRequestModel versionAPIRequestModel);

}
