/*
 * Wraps Glide for loading bitmaps, drawables, avatars, GIF thumbnails and downloaded files into
 * views or targets. Every loader first asks ZmImageUtils.canLoadImage and, when it says no, does
 * nothing or returns null. The bitmap and drawable loaders build RequestOptions with optional
 * placeholder and error drawables, center cropping, no animation and no disk cache. Some attach
 * these options to a single RequestBuilder, and others install them as the RequestManager defaults
 * before building the request. Loading the class installs a process-wide java.net Authenticator.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.util.zmurl.avatar.AvatarFrame;
import com.belrozo.videobox.util.zmurl.avatar.AvatarInfo;
import com.belrozo.videobox.util.zmurl.avatar.BorderTransformation;

import java.io.File;
import java.net.Authenticator;
import java.util.concurrent.ExecutionException;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmImageUtils;
import us.zoom.videomeetings.R;

public class ZMGlideUtil {

    private static final String TAG = "ZMGlideUtil";

    static {
        // Runs once when the class is initialized, replacing the JVM-wide default Authenticator
        // that java.net consults for authentication challenges.
        installAuthenticator();
    }

    /**
     * All loaders go through these, so each request is tied to the lifecycle Glide tracks for the
     * given context or fragment.
     */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    /**
     * Downloads src through Glide into its cache and blocks the calling thread until that
     * finishes. A failed download surfaces as ExecutionException and an interrupt as
     * InterruptedException. Returns null without downloading when image loading is not allowed for
     * the context.
     */
    @Nullable
    public static File loadFile(Context context, @Nullable Object src)
            throws InterruptedException, ExecutionException {
        if (!ZmImageUtils.canLoadImage(context)) {
            return null;
        }
        RequestBuilder<File> bld2 =
                with(context).downloadOnly();
        bld2.load(src);
        return bld2.submit().get();
    }

    /**
     * Same blocking download as loadFile, with the source given as a URL string.
     */
    @Nullable
    private static File loadFileFromUrl(@Nullable Context context, @Nullable String url)
            throws InterruptedException, ExecutionException {
        if (!ZmImageUtils.canLoadImage(context)) {
            return null;
        }
        RequestBuilder<File> bld2 =
                with(context).downloadOnly();
        bld2.load(url);
        return bld2.submit().get();
    }

    private static void installAuthenticator() {
        Authenticator.setDefault(
                new DefaultAuthenticator());
    }

    /**
     * Cancels any pending load for the view and frees what Glide holds for it; it is skipped
     * entirely when image loading is not allowed.
     */
    public static void clear(@Nullable Context context, @Nullable ImageView imageView) {
        if (!ZmImageUtils.canLoadImage(context)) {
            return;
        }
        RequestManager requestManager = Glide.with(context);
        requestManager.clear(imageView);
    }

    /**
     * Delegates unchanged to loadImageCore.
     */
    private static void loadImageInternal(@Nullable Context context, @Nullable ImageView imageView,
            @Nullable Object src, @DrawableRes int placeholderResId, @DrawableRes int errorPlaceholderResId,
            @Nullable RequestListener<Bitmap> requestListener) {
        loadImageCore(context, imageView, src, placeholderResId, errorPlaceholderResId, requestListener);
    }

    /**
     * Uses the given placeholder with the shared download-error drawable; a negative placeholder
     * id is skipped by loadImageCore, leaving only the error drawable.
     */
    public static void loadImage(@Nullable Context context, @Nullable ImageView imageView,
            @Nullable Object src, @DrawableRes int placeholderResId,
            @Nullable RequestListener<Bitmap> requestListener) {
        loadImageInternal(context, imageView, src, placeholderResId, R.drawable.zm_image_download_error,
                requestListener);
    }

    public static void loadImage(@Nullable Context context, @Nullable ImageView imageView,
            @Nullable Object src, @Nullable RequestListener<Bitmap> requestListener) {
        loadImageInternal(context, imageView, src, R.drawable.zm_image_placeholder,
                R.drawable.zm_image_download_error, requestListener);
    }

    /**
     * Like loadImage with the shared drawables, decoded at size × size pixels.
     */
    public static void loadImageWithSize(@Nullable Context context, @Nullable ImageView imageView,
            @Nullable Object src, int size, @Nullable RequestListener<Bitmap> requestListener) {
        if (!ZmImageUtils.canLoadImage(context)) {
            return;
        }
        // These options go on this one request only; they are not installed as RequestManager
        // defaults the way loadImageCore does it.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.zm_image_placeholder)
                .error(R.drawable.zm_image_download_error)
                .override(size)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        RequestManager requestManager = ZMGlideUtil.with(context);
        RequestBuilder<Bitmap> requestBuilder =
                requestManager.asBitmap();
        requestBuilder.apply(options);
        requestBuilder.listener(requestListener);
        requestBuilder.load(src);
        requestBuilder.into(imageView);
    }

    /**
     * Avatar variant used by loadAvatarWithListener. The no-avatar drawable serves as both
     * placeholder and error image, results are center-cropped bitmaps, and a non-empty cacheKey
     * becomes the request signature.
     */
    private static void loadAvatarCore(@Nullable Context context, @Nullable ImageView imageView,
            @Nullable Object src, @Nullable String cacheKey,
            @Nullable RequestListener<Bitmap> requestListener) {
        if (!ZmImageUtils.canLoadImage(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.zm_no_avatar)
                .error(R.drawable.zm_no_avatar)
                .centerCrop()
                .dontAnimate();
        // If setting the disk cache strategy throws, the exception is logged and the load
        // continues with the other options.
        try {
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
        } catch (Exception e) {
            ZMLog.d(TAG, "avatar load: " + e.toString());
        }
        // The signature is part of Glide's cache key. A new cacheKey for the same src therefore
        // misses the memory cache and reloads, while an empty or null key leaves the default key.
        if (!TextUtils.isEmpty(cacheKey)) {
            options.signature(new ObjectKey(cacheKey));
        }
        RequestManager requestManager = ZMGlideUtil.with(context);
        RequestBuilder<Bitmap> requestBuilder =
                requestManager.asBitmap();
        requestBuilder.apply(options);
        requestBuilder.listener(requestListener);
        requestBuilder.load(src);
        requestBuilder.into(imageView);
    }

    /**
     * Shared body for both loadImage overloads. Placeholder and error ids are used only when not
     * negative, so -1 turns either one off.
     */
    private static void loadImageCore(@Nullable Context context, @Nullable ImageView imageView,
            @Nullable Object src, @DrawableRes int placeholderResId, @DrawableRes int errorPlaceholderResId,
            @Nullable RequestListener<Bitmap> requestListener) {
        if (!ZmImageUtils.canLoadImage(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholderResId >= 0) {
            options.placeholder(placeholderResId);
        }
        if (errorPlaceholderResId >= 0) {
            options.error(errorPlaceholderResId);
        }
        options.centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        RequestManager requestManager = ZMGlideUtil.with(context);
        // The options are installed as defaults on the RequestManager for this context. asBitmap
        // below inherits them, and so do later requests built from that manager.
        requestManager.applyDefaultRequestOptions(options);
        RequestBuilder<Bitmap> requestBuilder =
                requestManager.asBitmap();
        requestBuilder.listener(requestListener);
        requestBuilder.load(src);
        requestBuilder.into(imageView);
    }

    /**
     * Loads an AvatarInfo's path into the view. The request is built from the view's own context,
     * so imageView must be non-null; the context argument is used only for the canLoadImage check.
     * An empty path leaves the view untouched.
     */
    public static void loadAvatar(@Nullable Context context, @Nullable ImageView imageView, @Nullable Object src,
            @Nullable String cacheKey) {
        if (!ZmImageUtils.canLoadImage(context)) {
            return;
        }
        RequestBuilder bld;

        // src must be an AvatarInfo; any other type throws ClassCastException here.
        AvatarInfo info = (AvatarInfo) src;

        if (TextUtils.isEmpty(info.getPath())) {
            return;
        }

        // Contact avatars are loaded by content URI, everything else by its string path
        if (info.getPath().contains("content://com.android.contacts/contacts/")) {
            bld = Glide.with(imageView.getContext()).load(Uri.parse(info.getPath()));
        } else {
            bld = Glide.with(imageView.getContext()).load(info.getPath());
        }

        bld.placeholder(R.drawable.zm_no_avatar).error(R.drawable.zm_no_avatar)
                .centerCrop().dontAnimate();
        try {
            bld.diskCacheStrategy(DiskCacheStrategy.NONE);
        } catch (Exception e) {
            ZMLog.d(TAG, "avatar load: " + e.toString());
        }
        AvatarFrame frame = info.getFrame();
        // Only frames that report a border add the transformation; without one, the image is just
        // center-cropped.
        if (frame != null && frame.hasBorder()) {
            // The corner radius in pixels is the frame's ratio times its size, truncated: ratio
            // 0.5 with size 96 gives 48, and ratio 0.33 with size 100 gives 33.
            int radius = (int) (frame.getRadiusRatio() * frame.getSize());
            bld.transform(
                    new BorderTransformation(frame.getBorderWidth(), frame.getBorderColor(), radius));
        }

        // Same cache-key effect as in loadAvatarCore.
        if (!TextUtils.isEmpty(cacheKey)) {
            bld.signature(new ObjectKey(cacheKey));
        }
        bld.into(imageView);
    }

    /**
     * Avatar load with a listener. Unlike loadAvatar, it passes src to Glide directly instead of
     * reading an AvatarInfo path.
     */
    public static void loadAvatarWithListener(@Nullable Context context, @Nullable ImageView imageView,
            @Nullable Object src, @Nullable String cacheKey,
            @Nullable RequestListener<Bitmap> requestListener) {
        loadAvatarCore(context, imageView, src, cacheKey, requestListener);
    }

    /**
     * Same as the ImageView clear, for a custom Target.
     */
    public static void clear(@Nullable Context context, @Nullable Target<?> imageViewTarget) {
        if (!ZmImageUtils.canLoadImage(context)) {
            return;
        }
        RequestManager requestManager = Glide.with(context);
        requestManager.clear(imageViewTarget);
    }

    /**
     * Delegates unchanged to loadDrawableCore.
     */
    private static <T extends Target<Drawable>> void loadDrawable(@Nullable Context context,
            @Nullable T viewTarget, @Nullable Uri uri, @DrawableRes int placeholderResId,
            @DrawableRes int errorPlaceholderResId, @Nullable RequestListener<Drawable> requestListener) {
        loadDrawableCore(context, viewTarget, uri, placeholderResId, errorPlaceholderResId, requestListener);
    }

    /**
     * Loads uri as an animated GIF into the target, center-cropped and not cached on disk, with no
     * placeholder or error drawable. The options become the manager's defaults before asGif builds
     * the request.
     */
    public static <T extends Target<GifDrawable>> void loadThumbnail(
            @Nullable Context context, @Nullable T viewTarget, @Nullable Uri uri,
            @Nullable RequestListener<GifDrawable> requestListener) {
        if (!ZmImageUtils.canLoadImage(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        RequestManager requestManager = ZMGlideUtil.with(context);
        requestManager.applyDefaultRequestOptions(options);

        RequestBuilder<GifDrawable> requestBuilder =
                requestManager.asGif();
        requestBuilder.load(uri);
        requestBuilder.listener(requestListener);
        requestBuilder.into(viewTarget);
    }

    /**
     * Same GIF load from a URL string, but it also returns without loading when PTApp has no
     * messenger instance.
     */
    public static <T extends Target<GifDrawable>> void loadUrlThumbnail(
            Context context, @Nullable T viewTarget, @Nullable String url,
            @Nullable RequestListener<GifDrawable> requestListener) {
        if (!ZmImageUtils.canLoadImage(context)) {
            return;
        }
        if (PTApp.getInstance().getZoomMessenger() == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        RequestManager requestManager = ZMGlideUtil.with(context);
        requestManager.applyDefaultRequestOptions(options);

        RequestBuilder<GifDrawable> requestBuilder =
                requestManager.asGif();
        requestBuilder.load(url);
        requestBuilder.listener(requestListener);
        requestBuilder.into(viewTarget);
    }

    /**
     * Delegates unchanged to loadDrawableFromUrlCore.
     */
    private static <T extends Target<Drawable>> void loadDrawableFromUrl(@Nullable Context context,
            @Nullable T viewTarget, @Nullable String url, @DrawableRes int placeholderResId,
            @DrawableRes int errorPlaceholderResId, @Nullable RequestListener<Drawable> requestListener) {
        loadDrawableFromUrlCore(context, viewTarget, url, placeholderResId, errorPlaceholderResId, requestListener);
    }

    /**
     * Installs a new DefaultAuthenticator as the JVM-wide default, the same step class
     * initialization performs.
     */
    private static void resetAuthenticator() {
        Authenticator.setDefault(
                new DefaultAuthenticator());
    }

    /**
     * Drawable counterpart of loadImageCore for a Uri. It uses the same negative-id rule and
     * options, installs them as manager defaults, then loads with the manager's default Drawable
     * type into the target.
     */
    private static <T extends Target<Drawable>> void loadDrawableCore(Context context,
            @Nullable T viewTarget, @Nullable Uri uri, @DrawableRes int placeholderResId,
            @DrawableRes int errorPlaceholderResId, @Nullable RequestListener<Drawable> requestListener) {
        if (!ZmImageUtils.canLoadImage(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholderResId >= 0) {
            options.placeholder(placeholderResId);
        }
        if (errorPlaceholderResId >= 0) {
            options.error(errorPlaceholderResId);
        }
        options.centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        RequestManager requestManager = ZMGlideUtil.with(context);
        requestManager.applyDefaultRequestOptions(options);
        RequestBuilder<Drawable> requestBuilder =
                requestManager.load(uri);
        requestBuilder.listener(requestListener);
        requestBuilder.into(viewTarget);
    }

    /**
     * Same as loadDrawableCore, with the shared placeholder and download-error drawables fixed as
     * the two ids.
     */
    private static <T extends Target<Drawable>> void loadPlaceholderDrawable(@Nullable Context context,
            @Nullable T viewTarget, @Nullable Uri uri, @Nullable RequestListener<Drawable> requestListener) {
        int placeholderResId = R.drawable.zm_image_placeholder;
        int errorPlaceholderResId = R.drawable.zm_image_download_error;

        if (!ZmImageUtils.canLoadImage(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholderResId >= 0) {
            options.placeholder(placeholderResId);
        }
        if (errorPlaceholderResId >= 0) {
            options.error(errorPlaceholderResId);
        }
        options.centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        RequestManager requestManager = ZMGlideUtil.with(context);
        requestManager.applyDefaultRequestOptions(options);
        RequestBuilder<Drawable> requestBuilder =
                requestManager.load(uri);
        requestBuilder.listener(requestListener);
        requestBuilder.into(viewTarget);
    }

    /**
     * URL-string counterpart of loadDrawableCore.
     */
    private static <T extends Target<Drawable>> void loadDrawableFromUrlCore(Context context,
            @Nullable T viewTarget, @Nullable String url, @DrawableRes int placeholderResId,
            @DrawableRes int errorPlaceholderResId, @Nullable RequestListener<Drawable> requestListener) {
        if (!ZmImageUtils.canLoadImage(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholderResId >= 0) {
            options.placeholder(placeholderResId);
        }
        if (errorPlaceholderResId >= 0) {
            options.error(errorPlaceholderResId);
        }
        options.centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        RequestManager requestManager = ZMGlideUtil.with(context);
        requestManager.applyDefaultRequestOptions(options);
        RequestBuilder<Drawable> requestBuilder =
                requestManager.load(url);
        requestBuilder.listener(requestListener);
        requestBuilder.into(viewTarget);
    }

    /**
     * URL-string counterpart of loadPlaceholderDrawable.
     */
    private static <T extends Target<Drawable>> void loadPlaceholderUrl(@Nullable Context context,
            @Nullable T viewTarget, @Nullable String url, @Nullable RequestListener<Drawable> requestListener) {
        int placeholderResId = R.drawable.zm_image_placeholder;
        int errorPlaceholderResId = R.drawable.zm_image_download_error;

        if (!ZmImageUtils.canLoadImage(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholderResId >= 0) {
            options.placeholder(placeholderResId);
        }
        if (errorPlaceholderResId >= 0) {
            options.error(errorPlaceholderResId);
        }
        options.centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        RequestManager requestManager = ZMGlideUtil.with(context);
        requestManager.applyDefaultRequestOptions(options);
        RequestBuilder<Drawable> requestBuilder =
                requestManager.load(url);
        requestBuilder.listener(requestListener);
        requestBuilder.into(viewTarget);
    }
}
