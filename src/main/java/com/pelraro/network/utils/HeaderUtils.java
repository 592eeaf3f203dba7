/*
 * Builds maps of HTTP header names to values for requests: a JSON content type, a PDF variant with
 * a fixed language, image requests with only authorization, an access-key form and an app-type
 * marker. Each call allocates a new HashMap, so a caller can add or remove entries without
 * touching maps returned by other calls. The authorization value comes from getTokenValue, which
 * joins token type and token with one space, except in the single-argument getHeaderParams, which
 * stores the token as given.
 */
package com.pelraro.network.utils;

import java.util.HashMap;
import java.util.Map;

public final class HeaderUtils {

    /**
     * Public so callers can look up the authorization entry in a returned map by the same name.
     */
    public static final String SESSION_KEY = "Authorization";
    public static final String ACCESS_KEY = "access-key";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";
    private static final String APP_TYPE = "app-type";
    private static final String APP_TYPE_VALUE = "android";
    private static final String ACCEPT_LAN = "Accept-Language";
    private static final String LAN = "en-US";

    /**
     * Throwing here means even a reflective call cannot produce an instance.
     */
    private HeaderUtils() {
        //this class can't be instantiate
        throw new IllegalStateException("Utility class");
    }

        public static Map<String, String> getHeaderParams() {
            HashMap<String, String> headerParams = new HashMap<>();
            headerParams.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
            return headerParams;
        }

        /**
         * Sends only the Authorization entry and no Content-Type.
         */
        public static Map<String, String> getHeaderParamsForImage(String tokenType, String accessToken) {
            HashMap headerParams = new HashMap();
            headerParams.put(SESSION_KEY, getTokenValue(tokenType, accessToken));
            return headerParams;
        }

        public static Map<String, String> getHeaderParamsPDF(String tokenType, String accessToken) {
            HashMap headerParams = new HashMap();
            headerParams.put(HeaderUtils.CONTENT_TYPE, "application/pdf");
            headerParams.put(HeaderUtils.ACCEPT_LAN, HeaderUtils.LAN);
            headerParams.put(SESSION_KEY, getTokenValue(tokenType, accessToken));
            return headerParams;
        }

        /**
         * The token goes in unchanged, so the caller must include any type prefix itself, e.g.
         * "Bearer abc".
         */
        public static Map<String, String> getHeaderParams(String token) {
            HashMap headerParams = new HashMap();
            headerParams.put(HeaderUtils.CONTENT_TYPE, CONTENT_TYPE_VALUE);
            headerParams.put(SESSION_KEY, token);
            return headerParams;
        }

        public static Map<String, String> getHeaderParams(String tokenType,
                                                         String accessToken) {
            HashMap headerParams = new HashMap();
            headerParams.put(HeaderUtils.CONTENT_TYPE, CONTENT_TYPE_VALUE);
            headerParams.put(SESSION_KEY, getTokenValue(tokenType, accessToken));
            return headerParams;
        }
        public static Map<String, String> getAccessKeyHeaderParams(String tokenType, String access_token) {
            HashMap headerParams = new HashMap();
            headerParams.put(HeaderUtils.CONTENT_TYPE, CONTENT_TYPE_VALUE);
            // String.valueOf turns a null token into the four-letter text "null" instead of
            // storing a null value.
            headerParams.put(ACCESS_KEY, String.valueOf(access_token));
            return headerParams;
        }

        public static Map<String, String> getAppTypeHeaderParams() {
            HashMap<String, String> headerParams = new HashMap<>();
            headerParams.put(APP_TYPE, APP_TYPE_VALUE);
            return headerParams;
        }

        /**
         * E.g. tokenType "Bearer" and accessToken "abc" give "Bearer abc"; a null part is
         * concatenated as the text "null".
         */
        public static String getTokenValue(String tokenType, String accessToken) {
            return tokenType + ' ' + accessToken;
        }
}
