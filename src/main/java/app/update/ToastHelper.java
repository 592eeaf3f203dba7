/*
 * Shows a toast only when the context is non-null and the message is non-empty; the static methods
 * forward to a Companion instance.
 */
package app.update;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastHelper {
    public static class Companion {
        //Message remains on the screen for a longer time.
        public static void showShortToast(Context ctx, String msg) {
            // A null context, or a null or empty message, skips the toast with no error.
            if (ctx != null && !TextUtils.isEmpty(msg)) {
                Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
            }
        }
        //Message remains on the screen for a shorter time.
        public static void showLongToast(Context ctx, String msg) {
            if (ctx != null && !TextUtils.isEmpty(msg)) {
                Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * The Companion methods are static, so this instance only serves the forwarding calls below.
     */
    public static final Companion Companion = new Companion();

    public static void showShortToast(Context ctx, String msg) { Companion.showShortToast(ctx, msg); }
    public static void showLongToast(Context ctx, String msg) { Companion.showLongToast(ctx, msg); }
}
