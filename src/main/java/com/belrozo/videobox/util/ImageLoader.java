/*
 * Keeps an in-memory map from image urls to local cache file paths and drives the Glide and GIF
 * view helpers so that successful loads ask for the result to be cached. init must be called
 * first: it builds the Handler that applies map changes one message at a time and queues
 * LoadCacheMapTask. Background work runs on a single-thread executor, so tasks run in the order
 * they are submitted. MSG_ADD_CACHE and MSG_SET_MAP change the map and schedule a delayed save.
 * Every key goes through resolvePath before it is looked up or stored.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belrozo.videobox.util.zmurl.avatar.AvatarFrame;
import com.belrozo.videobox.util.zmurl.avatar.AvatarInfo;
import com.belrozo.videobox.view.ZMGifView;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import us.zoom.androidlib.util.ZMLog;

public final class ImageLoader {
    private static final String TAG = "ImageLoader";

    private static final int MSG_LOAD_MAP = 1;

    private static final int MSG_ADD_CACHE = 11;

    private static final int MSG_MAP_LOADED = 12;

    private static final int MSG_SET_MAP = 13;

    private static final int MSG_SAVE_MAP = 15;

    /**
     * Null until init runs. The no-argument Handler constructor binds it to the looper of the
     * thread that called init, so every message case below runs on that thread.
     */
    Handler handler;

    private static ImageLoader sInstance;

    /**
     * Load, flush, save and cache tasks run one after another in submission order, so a save
     * queued after the load waits for the load to finish.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Null until a loaded map arrives or putCachePath creates one; its keys are urls already
     * passed through resolvePath.
     */
    HashMap<String, String> urlMap;

    private ImageLoader() {

    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized ImageLoader getInstance() {
        if (sInstance == null) {
            sInstance = new ImageLoader();
        }
        return sInstance;
    }

    public void init() {
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                ZMLog.i(TAG, "msg:" + msg.what);
                switch (msg.what) {
                    // A null obj keeps the current map, but MSG_MAP_LOADED is still sent, so the
                    // flush step runs in both cases.
                    case MSG_LOAD_MAP:
                        if (msg.obj != null) {
                            //noinspection unchecked
                            urlMap = (HashMap<String, String>) msg.obj;
                        }

                        this.sendEmptyMessage(MSG_MAP_LOADED);
                        break;
                    case MSG_MAP_LOADED:
                        flushUrlMap();
                        break;
                    // Replaces the whole map with obj; a null obj changes nothing and schedules no
                    // save.
                    case MSG_SET_MAP:
                        if (msg.obj != null) {
                            //noinspection unchecked
                            urlMap = (HashMap<String, String>) msg.obj;
                            // Removing the pending save before posting a new one debounces writes.
                            // Three updates within one second give a single save, one second after
                            // the last update.
                            handler.removeMessages(MSG_SAVE_MAP);
                            handler.sendEmptyMessageDelayed(MSG_SAVE_MAP, 1000);
                        }
                        break;
                    case MSG_ADD_CACHE:
                        // obj must be a String[] of {url, cachePath}; arrays of another length, or
                        // with an empty entry, are ignored.
                        String[] params = (String[]) msg.obj;
                        if (params != null) {
                            if (params.length != 2
                                    || TextUtils.isEmpty(params[0])
                                    || TextUtils.isEmpty(params[1])) {
                                break;
                            }

                            // getCachedPath resolves params[0] before the lookup, so a raw path
                            // and its resolved form count as the same key. If the stored path
                            // already equals params[1], nothing is written and no save is
                            // scheduled.
                            String cache = getCachedPath(params[0]);
                            if (!TextUtils.isEmpty(cache)
                                    && params[1].equals(cache)) {
                                break;
                            }

                            ZMLog.i(TAG, "add cache:" + params[0] + ", " + params[1]);
                            putCachePath(params[0], params[1]);
                            handler.removeMessages(MSG_SAVE_MAP);
                            handler.sendEmptyMessageDelayed(MSG_SAVE_MAP, 1000);
                        }
                        break;

                    case MSG_SAVE_MAP:
                        // Clears any other queued save so that this message writes the map only
                        // once.
                        handler.removeMessages(MSG_SAVE_MAP);
                        saveUrlMap();
                        break;

                    default:
                        break;
                }

            }

        };

        loadCacheMap();
    }

    /**
     * display image
     *
     * @param url       image url
     */
    public void displayImage(ImageView imageView, String url) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }

        Context ctx = imageView.getContext();
        // Absolute paths that do not exist as given are rebased onto the data path; the same
        // resolved string is later used as the cache key.
        final String finalUrl = resolvePath(url);
        ZMGlideUtil.loadImage(ctx, imageView, finalUrl, new RequestListener() {

            // Returning false lets Glide go on and set the resource on the view itself; this only
            // queues the caching.
            private boolean cacheResource() {
                requestToCache(finalUrl);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                           boolean isFirstResource) {

                return cacheResource();
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target,
                                        boolean isFirstResource) {
                // Failed loads are not cached; false leaves Glide's normal error handling in
                // place.
                return false;
            }
        });
    }

    /**
     * display an image with the given size
     */
    public void displayImageWithSize(ImageView target, String url, int size) {
        if (target == null || TextUtils.isEmpty(url)) {
            return;
        }

        Context ctx = target.getContext();
        final String finalUrl = resolvePath(url);
        // Same flow as displayImage, with the size passed on to the Glide helper.
        ZMGlideUtil.loadImageWithSize(ctx, target, finalUrl, size, new RequestListener() {

            private boolean cacheResource() {
                requestToCache(finalUrl);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                           boolean isFirstResource) {

                return cacheResource();
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target,
                                        boolean isFirstResource) {
                return false;
            }
        });
    }

    /**
     * display avatar image with name or avatarPath
     *
     * @param position                 {@link AvatarFrame}
     */
    private void displayAvatar(ImageView avatarView, String accountName, String photoFileName, String avatarPath, AvatarFrame position, int avatarDefaultResourceId, String signatureKey, int viewMode) {
        // Returns when the view is null or when account name, photo file name and default resource
        // are all missing. A non-empty avatarPath alone shows nothing: null name, null photo, id 0
        // and avatarPath "x" return here.
        if (avatarView == null || (
                TextUtils.isEmpty(accountName)
                        && TextUtils.isEmpty(photoFileName) && avatarDefaultResourceId == 0)) {
            return;
        }

        // Only accountName is resolved; the other fields go into AvatarInfo as given.
        AvatarInfo info = new AvatarInfo(resolvePath(accountName), photoFileName, avatarPath, avatarDefaultResourceId, viewMode, position);
        ZMLog.d(TAG, "displayAvatar: ZMAvatarUrl:" + info + ";signatureKey:" + signatureKey);

        // True for contacts-provider content URIs and for names that BitmapFileUtils reports Glide
        // can load directly.
        boolean isContactPhoto = !TextUtils.isEmpty(accountName) && (accountName.contains("content://com.android.contacts/contacts/") || BitmapFileUtils.isGlideLoadable(accountName));
        // The default loader is used only with viewMode 0. For example, a contact URI with
        // viewMode 1 goes to the custom-fetcher branch.
        if (!TextUtils.isEmpty(accountName) && isContactPhoto
                && viewMode == 0) { // contact photos and other directly loadable sources use Glide's default loader
            ZMLog.d(TAG, "displayAvatar with glide to load");
            ZMGlideUtil.loadAvatar(avatarView.getContext(), avatarView, info, signatureKey);
        } else {
            ZMLog.d(TAG, "displayAvatar with custom glide fetcher to load");
            // Both callbacks return false, so Glide updates the view normally; avatars loaded here
            // are not queued for caching.
            ZMGlideUtil.loadAvatarWithListener(avatarView.getContext(), avatarView, info, signatureKey, new RequestListener() {

                private boolean shouldRetry() {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {

                    return false;
                }
            });
        }
    }

    private void displayAvatarWithSignature(ImageView avatarView, String accountName, String photoFileName, String avatarPath, AvatarFrame position, String signatureKey, int viewMode) {
        // Default resource id 0 means accountName or photoFileName must be non-empty, or nothing
        // is shown.
        displayAvatar(avatarView, accountName, photoFileName, avatarPath, position, 0, signatureKey, viewMode);
    }


    /**
     * display avatar ByResourceId
     */
    private void displayAvatarById(ImageView avatarView, int defaultGroupAvatarResourceId, String avatarPath, AvatarFrame position, int viewMode) {
        // With name and photo null, the resource id must be non-zero, or displayAvatar returns
        // without loading.
        displayAvatar(avatarView, null, null, avatarPath, position, defaultGroupAvatarResourceId, null, viewMode);
    }

    private void loadAvatarWithKey(ImageView imageView, String photoFileName, String avatarPath, AvatarFrame position, int viewMode) {
        // Requires a non-empty photoFileName, since name and resource id are absent.
        displayAvatar(imageView, null, photoFileName, avatarPath, position, 0, null, viewMode);
    }

    private void loadGif(ZMGifView gifView, String url, GifLoadListener listener) {
        if (gifView == null || TextUtils.isEmpty(url)) {
            return;
        }

        // The wrapper shows the view and queues caching on success before passing events to
        // listener, which may be null.
        gifView.setGifPathWithOptions(resolvePath(url), new GifLoadCallbackWrapper(this, gifView, listener), null);
    }

    private void displayGif(final ZMGifView gifView, final View loadingView, String url) {
        if (gifView == null || TextUtils.isEmpty(url)) {
            return;
        }

        // loadingView, when given, is hidden on both success and failure; gifView is only made
        // visible on success.
        gifView.setGifPath(resolvePath(url), new GifLoadListener() {
            @Override
            public void onLoadSuccess(String url) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }

                if (gifView.getVisibility() != View.VISIBLE) {
                    gifView.setVisibility(View.VISIBLE);
                }
                // Uses the url reported by the callback, which hides the method's own url
                // parameter.
                requestToCache(url);
            }

            @Override
            public void onLoadFailed(String url, GifException e) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadGifCallback(ZMGifView gifView, String url, GifLoadListener listener) {
        if (gifView == null || TextUtils.isEmpty(url)) {
            return;
        }

        // Builds the same callback wrapper as loadGif, with the resolved url.
        gifView.setGifPathWithOptions(resolvePath(url), new GifLoadCallbackWrapper(this, gifView, listener), null);
    }

    /**
     * Converts the model with toString. A path whose file exists is only logged. A missing
     * mapping, a map not loaded yet, or a mapped file deleted from disk all queue a
     * RequestToCacheTask.
     */
    void requestToCache(Object model) {
        String url = objectToString(model);

        File f = null;

        if (!TextUtils.isEmpty(url)
                && urlMap != null) {

            String cacheFile = getCachedPath(url);
            if (!TextUtils.isEmpty(cacheFile)) {
                f = new File(cacheFile);
            }
        }

        if (f != null && f.exists()) {
            ZMLog.i(TAG, "requestToCache, file exist:" + url + "," + f.getAbsolutePath());
        } else {
            executor.execute(new RequestToCacheTask(this, model));
        }
    }

    /**
     * Null or empty gives "". A trimmed path starting with "/" that does not exist as given
     * becomes the data path plus the trimmed path, so a missing "/a.gif" turns into getDataPath()
     * + "/a.gif". Existing files and strings such as http urls come back unchanged.
     */
    private static String resolvePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        if (path.trim().startsWith("/")) {
            File f = new File(path);
            if (!f.exists()) {
                path = PathHelper.getDataPath() + path.trim();
            }
        }

        return path;
    }

    private static String objectToString(Object o) {
        return o != null ? o.toString() : null;
    }

    public static void cancel(ImageView image) {
        if (image == null) {
            return;
        }
        // Clears whatever Glide request is bound to this view through the helper.
        ZMGlideUtil.clear(image.getContext(), image);
    }

    private void loadCacheMap() {
        executor.execute(new LoadCacheMapTask(this));
    }

    /**
     * Returns null for an empty url, a map not loaded yet, or a url with no entry; it does not
     * check that the file exists.
     */
    private File getCacheFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if (urlMap == null) {
            return null;
        }

        String cacheStr = getCachedPath(url);
        if (TextUtils.isEmpty(cacheStr)) {
            return null;
        }

        return new File(cacheStr);
    }

    private void flushUrlMap() {
        if (urlMap == null
                || urlMap.isEmpty()) {
            return;
        }

        // The task gets a copy, so later handler changes to urlMap do not affect the map being
        // flushed.
        HashMap<String, String> map = new HashMap<String, String>(urlMap);
        executor.execute(new FlushUrlMapTask(this, map));
    }

    private void saveUrlMap() {
        // An absent or empty map is never written, so a save cannot replace stored data with
        // nothing.
        if (urlMap == null
                || urlMap.isEmpty()) {
            return;
        }

        HashMap<String, String> map = new HashMap<String, String>(urlMap);
        executor.execute(new SaveUrlMapTask(this, map));
    }

    public String getCachedPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if (urlMap == null) {
            return null;
        }

        // Resolving here matches the resolving in putCachePath, so both forms of a local path
        // reach the same entry.
        url = resolvePath(url);
        return urlMap.get(url);
    }

    public void putCachePath(String url, String path) {
        // Creates the map on first use; a second put for the same resolved url replaces the old
        // path. Nothing is saved here; the MSG_ADD_CACHE path schedules that.
        if (urlMap == null) {
            urlMap = new HashMap<String, String>();
        }
        url = resolvePath(url);
        urlMap.put(url, path);
    }

}
