/*
 * Wraps a caller's GifLoadListener for a ZMGifView. A successful GIF load first makes the view
 * visible and queues the url for caching through ImageLoader, then passes the event on; failures
 * are only passed on.
 */
package com.belrozo.videobox.util;

import android.view.View;

import com.belrozo.videobox.view.ZMGifView;

final class GifLoadCallbackWrapper implements GifLoadListener {
    private final GifLoadListener listener;
    private final ZMGifView view;
    private final ImageLoader imageLoader;

    GifLoadCallbackWrapper(ImageLoader imageLoader, ZMGifView zMGifView, GifLoadListener callback) {
        this.listener = callback;
        this.view = zMGifView;
        this.imageLoader = imageLoader;
    }

    @Override
    public void onLoadSuccess(String url) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }

        imageLoader.requestToCache(url);
        // The caller's listener may be null; the view and cache work above still happen without
        // it.
        if (listener != null) {
            listener.onLoadSuccess(url);
        }
    }

    @Override
    public void onLoadFailed(String url, GifException e) {
        if (listener != null) {
            listener.onLoadFailed(url, e);
        }
    }
}
