/*
 * Holds the gateway's base address and its payment-token endpoint as compile-time constants, so
 * they can be used inside Retrofit annotations.
 */
package com.pelraro.network.retrofit.paymayaproxy;

public final class PayMayaApiConstant {

    public static final Companion Companion = new Companion();
    public static final String BASE_URL = "https://pg.paymaya.com/";
    public static final String PAYMENT_TOKEN = "https://pg.paymaya.com/payments/v1/payment-tokens/";

    /**
     * The constructor throws, so even a reflective call cannot create an instance.
     */
    private PayMayaApiConstant() {
        throw new IllegalStateException("Utility class");
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
