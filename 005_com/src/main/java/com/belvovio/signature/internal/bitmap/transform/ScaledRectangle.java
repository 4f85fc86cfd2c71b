package com.belvovio.signature.internal.bitmap.transform;

import com.belvovio.signature.internal.c.a.s.i.common.UnitConverter;

/**
 * Holds integer bounds with a horizontal and a vertical scale. A zero scale on either axis makes
 * both scales 96 and marks the rectangle as default-scale.
 */
public class ScaledRectangle {
    private final int left;
    private final int top;
    private final int width;
    private final int height;
    private double scaleX;
    private double scaleY;
    private boolean defaultScale;

    /**
     * Initializes a new instance of the <see cref="ScaledRectangle" /> class with the specified size.
     *
     * @param width:  The width of the rectangle.
     * @param height: The height of the rectangle.
     * @param scaleX: The horizontal scale.
     * @param scaleY: The vertical scale.
     */
    public static ScaledRectangle ofSize(int width, int height, double scaleX, double scaleY) {
        return new ScaledRectangle(0, 0, width, height, scaleX, scaleY);
    }

    /**
     * Initializes a new instance of the <see cref="ScaledRectangle" /> class with the specified bounds and scale.
     *
     * @param left:   The left.
     * @param top:    The top.
     * @param right:  The right.
     * @param bottom: The bottom.
     * @param scaleX: The horizontal scale.
     * @param scaleY: The vertical scale.
     */
    public static ScaledRectangle ofBounds(int left, int top, int right, int bottom, double scaleX, double scaleY) {
        // No ordering check is made, so right < left or bottom < top gives a negative width or
        // height.
        return new ScaledRectangle(left, top, right - left, bottom - top, scaleX, scaleY);
    }

    /**
     * Initializes a new instance of the <see cref="ScaledRectangle" /> class with the specified bounds and emu units.
     *
     * @param left:   The left.
     * @param top:    The top.
     * @param right:  The right.
     * @param bottom: The bottom.
     * @param left2:  The horizontal extent in emu units; zero selects the default scale.
     * @param top2:   The vertical extent in emu units; zero selects the default scale.
     */
    public static ScaledRectangle ofScaled(int left, int top, int right, int bottom, int left2, int top2) {
        int width = right - left;
        int height = bottom - top;
        // An extent of zero yields a scale of 0, which the constructor turns into the default
        // scale.
        double scaleX = left2 != 0 ? width / UnitConverter.fromEmu(left2) : 0;
        double scaleY = top2 != 0 ? height / UnitConverter.fromEmu(top2) : 0;
        return new ScaledRectangle(left, top, width, height, scaleX, scaleY);
    }

    private ScaledRectangle(int left, int top, int width, int height, double scaleX, double scaleY) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.scaleX = scaleX;
        this.scaleY = scaleY;

        // Both scales are replaced even when only one is zero, so (2.0, 0) becomes (96, 96).
        // Negative scales are kept as given.
        if (scaleX == 0 || scaleY == 0) {
            defaultScale = true;
            this.scaleX = 96;
            this.scaleY = 96;
        }
    }

    /**
     * Gets the left side.
     */
    public final int getLeft() {
        return left;
    }

    /**
     * Gets the top.
     */
    public final int getTop() {
        return top;
    }

    /**
     * Gets the width.
     */
    public final int getWidth() {
        return width;
    }

    /**
     * Gets the height.
     */
    public final int getHeight() {
        return height;
    }

    /**
     * Gets the horizontal scale.
     */
    public final double getScaleX() {
        return scaleX;
    }

    /**
     * Gets the vertical scale.
     */
    public final double getScaleY() {
        return scaleY;
    }

    /**
     * Gets a value indicating whether default scale is used.
     */
    public final boolean isDefaultScale() {
        return defaultScale;
    }

    /**
     * Gets the scaled width.
     */
    public final double getScaledWidth() {
        // Default-scale rectangles convert with 96, not with the original zero.
        return UnitConverter.convertToPoints(width, scaleX);
    }

    /**
     * Gets the scaled height.
     */
    public final double getScaledHeight() {
        return UnitConverter.convertToPoints(height, scaleY);
    }
}
