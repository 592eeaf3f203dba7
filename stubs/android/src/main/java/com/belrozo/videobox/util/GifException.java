// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.util;

public class GifException extends Exception {
    public GifException(String message, Throwable cause) {
        super(message, cause);
    }
}
