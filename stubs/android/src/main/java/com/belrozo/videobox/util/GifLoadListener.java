// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.util;

public interface GifLoadListener {
    void onLoadSuccess(String url);

    void onLoadFailed(String url, GifException e);
}
