/*
 * Helps a test see a screen without a device. viewTree walks a view and all its descendants
 * depth-first into text, one line per view. png draws the activity's whole window into a bitmap of
 * the window's size and writes it as a PNG. The two share no state and can be called in any order,
 * but png needs the window laid out first.
 */
package com.meltalin.link;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Prints an activity's view tree and draws its window into a PNG (needs @GraphicsMode(NATIVE)). */
final class ScreenCapture {
    private ScreenCapture() {}

    static String viewTree(View v) {
        StringBuilder sb = new StringBuilder();
        dump(v, 0, sb);
        return sb.toString();
    }

    /**
     * Indents two spaces per level of depth, then recurses with depth + 1, so each child's line
     * follows its parent's in child order.
     */
    private static void dump(View v, int depth, StringBuilder sb) {
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // A generated id has no entry name and throws, so the line is left without an id.
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (RuntimeException ignored) { }
        }
        // Left and top are relative to the parent, not the window: a row 48 px down in its list
        // reads [0,48 1080x200].
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        // Only the view's own visibility is checked, so a visible child of a hidden parent is not
        // marked.
        if (v.getVisibility() != View.VISIBLE) sb.append(" (hidden)");
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            sb.append(" text=\"").append(t.getText()).append('"');
            if (t.getHint() != null) sb.append(" hint=\"").append(t.getHint()).append('"');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }

    static File png(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A window that is not yet laid out has width or height 0, and createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screenshot.dir property overrides the default directory, which is relative to the
        // working directory; a file of the same name is overwritten.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
