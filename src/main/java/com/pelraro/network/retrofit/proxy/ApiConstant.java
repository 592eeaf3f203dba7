/*
 * Holds the path and host-template strings for the REST calls as constants, in a class that cannot
 * be instantiated.
 */
package com.pelraro.network.retrofit.proxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApiConstant {
    public static final String ACCESS_TOKEN_URL = "oauth2/token";
    /**
     * The %s placeholder must be filled with a host part before this string becomes a usable URL.
     */
    public static final String BASE_URL = "https://%s.api.service.example/";
    public static final String GET_ACTIVITY = "activities/{userId}/{date}";
    public static final Companion Companion = new Companion(null);
    private ApiConstant() {
        throw new IllegalStateException("Utility class");
    }

    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
