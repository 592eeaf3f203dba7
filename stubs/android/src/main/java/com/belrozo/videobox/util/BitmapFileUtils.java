// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.util;

import android.graphics.Bitmap;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapFileUtils {
    private BitmapFileUtils() {
    }

    /** Writes the bitmap as a JPEG of the given quality; false when it cannot be written. */
    public static boolean saveBitmap(Bitmap bitmap, String path, int quality) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Glide can load it directly: a web, content or file URI. */
    public static boolean isGlideLoadable(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://")
                || path.startsWith("content://") || path.startsWith("file://"));
    }
}
