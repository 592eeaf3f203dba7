/*
 * Draws a freehand signature. Touch events extend a single Path, which onDraw strokes in black
 * over a white background, and getSignature renders the view into a Bitmap. A SignatureListener is
 * told of every touch event, every draw and every clear; it must not be null, since none of these
 * calls checks it. lastX and lastY carry the previous touch point into the next event's bounds
 * calculation.
 */
package com.meltalin.link.prescription;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public final class SignatureView extends View {

    private final SignatureListener listener;

    public SignatureView(Context context, SignatureListener signatureListener) {
        super(context);
        this.listener = signatureListener;
        bounds = new RectF();
        paint = new Paint();
        path = new Path();
        // A stroke style with round joins draws a 10-pixel line without sharp corners where
        // segments meet.
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(10f);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private float lastX;

    private float lastY;
    private final Paint paint;
    private final Path path;
    private final RectF bounds;

    // Grows the stroke bounds so they include the given point.
    private void expandBounds(float x, float y) {
        if (x < bounds.left) {
            bounds.left = x;
        } else if (x > bounds.right) {
            bounds.right = x;
        }
        if (y < bounds.top) {
            bounds.top = y;
        } else if (y > bounds.bottom) {
            bounds.bottom = y;
        }
    }

    // Resets the stroke bounds to the segment from the last point to the given one.
    private void updateBounds(float x, float y) {
        bounds.left = Math.min(lastX, x);
        bounds.right = Math.max(lastX, x);
        bounds.top = Math.min(lastY, y);
        bounds.bottom = Math.max(lastY, y);
    }

    public final void clear() {
        path.reset();
        invalidate();
        listener.onClear();
    }

    public final SignatureListener getListener() {
        return listener;
    }

    public final Bitmap getSignature() {
        // The view must be laid out first, because Bitmap.createBitmap throws for a zero width or
        // height. RGB_565 has no alpha, and draw fills it with the white background before onDraw
        // strokes the path.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        if (bitmap != null) {
            draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        listener.onDraw();
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Called before the action is checked, so events that are then rejected still fire it.
        listener.onSignatureStart();


        switch (event.getAction()) {
            // Returning true for ACTION_DOWN is what lets the view receive the move and up events
            // that follow. moveTo starts a new subpath, so separate strokes are not joined.
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                updateBounds(x, y);
                // Historical points are the samples batched into this event since the last one.
                // Adding them in order before the current point keeps fast strokes from turning
                // into straight chords.
                int historySize = event.getHistorySize();
                for (int i = 0; i < historySize; i++) {
                    float historicalX = event.getHistoricalX(i);
                    float historicalY = event.getHistoricalY(i);
                    expandBounds(historicalX, historicalY);
                    path.lineTo(historicalX, historicalY);
                }
                path.lineTo(x, y);
                invalidate();
                break;
            default:
                // Other actions are not consumed and do not update lastX or lastY.
                return false;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
