// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.util.zmurl.avatar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Rounds the bitmap's corners by radius and draws a border of the given width and color. */
public final class BorderTransformation extends BitmapTransformation {
    private static final String ID = "com.belrozo.videobox.util.zmurl.avatar.BorderTransformation";

    private final int borderWidth;
    private final int borderColor;
    private final int radius;

    public BorderTransformation(int borderWidth, int borderColor, int radius) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap rounded = TransformationUtils.roundedCorners(pool, toTransform, radius);
        Bitmap result = pool.get(rounded.getWidth(), rounded.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(rounded, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        float inset = borderWidth / 2f;
        canvas.drawRoundRect(new RectF(inset, inset, result.getWidth() - inset, result.getHeight() - inset),
                radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BorderTransformation)) {
            return false;
        }
        BorderTransformation other = (BorderTransformation) o;
        return borderWidth == other.borderWidth && borderColor == other.borderColor && radius == other.radius;
    }

    @Override
    public int hashCode() {
        return (ID + borderWidth + "/" + borderColor + "/" + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + borderWidth + "/" + borderColor + "/" + radius).getBytes(StandardCharsets.UTF_8));
    }
}
