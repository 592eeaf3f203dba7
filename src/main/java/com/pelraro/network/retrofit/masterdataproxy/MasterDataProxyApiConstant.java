/*
 * Keeps the base URL template and relative endpoint paths for the master-data service, and reads
 * the stored version name once, when the class is initialized. The static block reads that value
 * through PreferenceStore using ApplicationController's application context, so the application
 * instance must exist before any member here is first touched. Companion.getSd then returns the
 * cached value.
 */
package com.pelraro.network.retrofit.masterdataproxy;

import android.app.Application;
import android.content.Context;

import app.util.PreferenceStore;

import com.pelraro.application.ApplicationController;

public final class MasterDataProxyApiConstant {
    /**
     * The %s slot must be filled in, for example with String.format, before this can be used as a
     * base URL.
     */
    public static final String BASE_URL =
            "https://%s.api.clinic-services.example/";
    // App version name, read from the stored preferences when the class is loaded
    private static final String versionName;

    static {
        PreferenceStore.Companion instance = PreferenceStore.instance;
        Application application = ApplicationController.getInstance();
        Context applicationContext = application.getApplicationContext();
        versionName = instance.getString(applicationContext, "versionName", "");
    }

    private MasterDataProxyApiConstant() {
        throw new IllegalStateException("Utility class");
    }

    public static final String GET_VERSION_API = "/api/v1/1/versions/{appType}/{deviceType}/{version}";
    public static final String STATIC_PAGE_API_URL = "/api/v1/{tenantId}/static-content?";
    public static final String VERSION_API_URL = "/api/account/get-version";


    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {

        }

        public final String getSd() {
            return MasterDataProxyApiConstant.versionName;
        }
    }
}
