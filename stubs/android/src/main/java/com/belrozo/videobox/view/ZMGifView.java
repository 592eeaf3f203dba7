// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;
import com.belrozo.videobox.util.GifException;
import com.belrozo.videobox.util.GifLoadListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/** Shows an animated GIF from a path or URL, loaded through Glide. */
public class ZMGifView extends AppCompatImageView {
    public ZMGifView(Context context) {
        super(context);
    }

    public ZMGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifPath(String path, GifLoadListener listener) {
        setGifPathWithOptions(path, listener, null);
    }

    /** options may be null for Glide's defaults. */
    public void setGifPathWithOptions(final String path, final GifLoadListener listener, RequestOptions options) {
        RequestBuilder<GifDrawable> builder = Glide.with(this).asGif().load(path);
        if (options != null) {
            builder = builder.apply(options);
        }
        builder.listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadFailed(path, new GifException("cannot load " + path, e));
                }
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadSuccess(path);
                }
                return false;
            }
        }).into(this);
    }
}
