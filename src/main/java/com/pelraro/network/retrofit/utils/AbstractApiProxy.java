package com.pelraro.network.retrofit.utils;

import android.content.Context;

import app.util.PreferenceStore;

import com.pelraro.BuildConfig;
import com.pelraro.application.ApplicationController;
import com.pelraro.network.retrofit.proxy.ApiConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;

/**
 * Base of the account, appointment, booking and master-data proxies. They share ApiClient's one
 * Retrofit, whose base URL is the template (BuildConfig.API_BASE_URL when set, else
 * ApiConstant.BASE_URL) filled with the tenant id stored under "4321"; it is set again whenever
 * that tenant id changes.
 */
public abstract class AbstractApiProxy {

    private static boolean baseUrlSet;
    private static String boundTenant;

    private final String[] certificatePinningInfo;

    protected AbstractApiProxy(String... certificatePinningInfo) {
        List<String> pins = new ArrayList<>();
        if (certificatePinningInfo != null) {
            for (String pin : certificatePinningInfo) {
                if (pin != null) pins.add(pin);
            }
        }
        this.certificatePinningInfo = pins.toArray(new String[0]);
    }

    public Retrofit getClient() {
        synchronized (AbstractApiProxy.class) {
            ApplicationController app = ApplicationController.getInstance();
            Context context = app != null ? app.getApplicationContext() : null;
            String tenant = context != null ? PreferenceStore.AuthTokenHelper.getString(context, "4321", "4321") : null;
            if (!baseUrlSet || !Objects.equals(tenant, boundTenant)) {
                ApiClient.Companion.initBaseUrl(BuildConfig.API_BASE_URL.isEmpty() ? ApiConstant.BASE_URL : BuildConfig.API_BASE_URL);
                boundTenant = tenant;
                baseUrlSet = true;
            }
            return ApiClient.Companion.initRetrofit(certificatePinningInfo);
        }
    }
}
