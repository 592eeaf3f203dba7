package app.util;

import k.a0.d.j_2;

/**
 * Keeps only the numeric code; the message argument is not stored.
 */
public final class ErrorInfo {
    private int code;

    public ErrorInfo(int code) {
        this.code = code;
    }

    public ErrorInfo(int code, String message) {
        j_2.g(message, "message");
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
