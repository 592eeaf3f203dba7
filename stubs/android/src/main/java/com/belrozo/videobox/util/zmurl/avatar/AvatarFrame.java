// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.util.zmurl.avatar;

/** An avatar's size in pixels, corner radius as a share of the size, and border. */
public final class AvatarFrame {
    private final int size;
    private final float radiusRatio;
    private final int borderWidth;
    private final int borderColor;

    public AvatarFrame(int size, float radiusRatio, int borderWidth, int borderColor) {
        this.size = size;
        this.radiusRatio = radiusRatio;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    public boolean hasBorder() {
        return borderWidth > 0;
    }

    public int getSize() {
        return size;
    }

    public float getRadiusRatio() {
        return radiusRatio;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getBorderColor() {
        return borderColor;
    }
}
