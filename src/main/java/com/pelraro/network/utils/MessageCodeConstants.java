/*
 * Holds string codes for a general message key, a fallback error and a no-connection error, and
 * cannot be instantiated; a single Companion instance is created when the class loads.
 */
package com.pelraro.network.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessageCodeConstants {

    public static final String KEY_GENERAL = "general";

    public static final String WENT_WRONG_CODE = "something.went_wrong";

    public static final String INTERNET_NOT_AVAILABLE = "internet.not.available";

    private MessageCodeConstants() {
        //this class can't be instantiate
        throw new IllegalStateException("Utility class");
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
