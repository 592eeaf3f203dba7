/*
 * Holds relative path templates for the booking endpoints, used as annotation values in
 * NewBookingProxyApiCallHelper. Retrofit replaces each {name} segment with the matching @Path
 * argument when it builds a request. The constants must stay compile-time strings to be usable in
 * those annotations.
 */
package com.pelraro.network.retrofit.newbooking;

public final class NewBookingProxyApiConstant {

    private NewBookingProxyApiConstant() {
        throw new IllegalStateException("Utility class");
    }

    public static final String UPDATE_INSURANCE_DETAILS = "/api/v1/{tenantId}/appointments/{appointmentId}/insurance";
    public static final String GET_PHYSICIAN_TIME_SLOTS = "/api/v1/{tenantId}/provider-available-schedules/{providerUserId}?";
    /**
     * Differs from GET_PHYSICIAN_TIME_SLOTS only in its path segment; the matching Retrofit method
     * adds a deviceTimezone query and sends the date as text.
     */
    public static final String GET_PHYSICIAN_TIME_SLOTS_V2 = "/api/v1/{tenantId}/provider-available-schedules-tz-aware/{providerUserId}?";
    public static final String GET_PHYSICIAN_DATE_SLOTS_V2 = "    /api/v1/{tenantId}/provider-available-schedules-count/{providerUserId}?";
    public static final String APPLY_PROMO_CODE = "/api/v1/{tenantId}/promotions/validate-promocode?";
    public static final String GET_PROMO_TERMS_AND_CONDITIONS = "/api/v1/{tenantId}/promotions/promo-code/{promoCode}";
    public static final String GET_PHYSICIAN_RATINGS = "/api/v1/{tenantId}/providerRatings/{providerUserId}";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {

        }
    }
}
