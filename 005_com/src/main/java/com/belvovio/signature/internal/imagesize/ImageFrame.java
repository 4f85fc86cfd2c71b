/*
 * Describes a pixel rectangle with its horizontal and vertical resolution. It is built from a
 * size, from corner coordinates, or from corners plus physical extents from which dpi is derived.
 * A zero resolution on either axis is replaced by 96 dpi on both, and isDefaultDpi reports that
 * the replacement happened.
 */
package com.belvovio.signature.internal.imagesize;

import com.belvovio.signature.internal.vendor.drawing.engine.internal.foundation.Units;

public class ImageFrame {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private double horizontalDpi;

    public static ImageFrame ofSize(int width, int height, double horizontalDpi, double verticalDpi) {
        return new ImageFrame(0, 0, width, height, horizontalDpi, verticalDpi);
    }

    public static ImageFrame fromCorners(int left, int top, int right, int bottom, double horizontalDpi, double verticalDpi) {
        // Width and height are right - left and bottom - top, so left=10 and right=50 give a width
        // of 40; reversed corners give negative sizes.
        return new ImageFrame(left, top, right - left, bottom - top, horizontalDpi, verticalDpi);
    }

    public static ImageFrame fromScaledBounds(int left, int top, int right, int bottom, int horizontalScale, int verticalScale) {
        int width = right - left;
        int height = bottom - top;

        // Resolution is the pixel count divided by the extent converted to inches; a zero extent
        // yields 0 here, which the constructor then replaces with 96.
        double horizontalDpi = horizontalScale != 0 ? (double) width / Units.toInches(horizontalScale) : 0;
        double verticalDpi = verticalScale != 0 ? (double) height / Units.toInches(verticalScale) : 0;
        return new ImageFrame(left, top, width, height, horizontalDpi, verticalDpi);
    }

    // A zero resolution on either axis falls back to 96 dpi on both.
    private ImageFrame(int left, int top, int width, int height, double horizontalDpi, double verticalDpi) {
        this.x = left;
        this.y = top;
        this.width = width;
        this.height = height;
        this.horizontalDpi = horizontalDpi;
        this.verticalDpi = verticalDpi;

        if (horizontalDpi == 0 || verticalDpi == 0) {
            this.defaultDpi = true;
            this.horizontalDpi = horizontalDpi = 96;
            this.verticalDpi = verticalDpi = 96;
        }
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    private double verticalDpi;

    public double getVerticalDpi() {
        return this.verticalDpi;
    }

    private boolean defaultDpi;

    public boolean isDefaultDpi() {
        return this.defaultDpi;
    }

}
