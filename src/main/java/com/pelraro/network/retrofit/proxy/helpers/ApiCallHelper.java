/*
 * Declares the Retrofit endpoints. Retrofit builds an implementation whose methods return Call
 * objects for the caller to execute or enqueue, and each request's headers are supplied as a map.
 */
package com.pelraro.network.retrofit.proxy.helpers;

import com.pelraro.network.retrofit.proxy.models.AccessTokenRequestModel;
import com.pelraro.network.retrofit.proxy.models.AccessTokenResponseModel;
import com.pelraro.network.retrofit.proxy.models.ExampleActivitiesResponseModel;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface ApiCallHelper {
    @GET
    Call<ResponseBody> getImage(@Url String url, @HeaderMap Map<String, String> headers);
    @POST("oauth2/token")
    Call<AccessTokenResponseModel> accessTokenAPI(@HeaderMap Map<String, String> headers, @Body AccessTokenRequestModel accessTokenRequestModel);
    @GET("activities/{userId}/{date}")
    Call<ExampleActivitiesResponseModel> getActivityAPI(@HeaderMap Map<String, String> headers, @Path("userId") String userId, @Path("date") String date);
}
