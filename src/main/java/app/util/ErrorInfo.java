/*
 * Holds an integer error code set at construction and read through getCode; the message argument
 * is only checked for null.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorInfo {
    private int code;

    public ErrorInfo(int code) {
        this.code = code;
    }

    public ErrorInfo(int code, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
