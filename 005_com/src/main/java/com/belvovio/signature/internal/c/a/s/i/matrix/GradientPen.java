package com.belvovio.signature.internal.c.a.s.i.matrix;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

public class GradientPen extends GradientFill {
    private double width;
    /**
     * The fill format.
     */
    private FloatRectangle fillFormat;
    /**
     * The start color.
     */
    private Color2 startColor;
    /**
     * The end color.
     */
    private Color2 endColor;
    /**
     * Whether the pen is enabled.
     */
    private boolean enabled;
    /**
     * The first cap.
     */
    private PointF firstCap = PointF.Empty.clone();
    /**
     * The last cap.
     */
    private PointF lastCap = PointF.Empty.clone();

    /**
     * Initializes a new instance of the {@link GradientPen}
     * class.
     *
     * @param fillFormatRectangle The fill format rectangle.
     * @param startColor          The start color.
     * @param endColor            The end color.
     */
    public GradientPen(FloatRectangle fillFormatRectangle, Color2 startColor,
                       Color2 endColor) {
        // Brush kind 3 is passed to the base. In BrushType's numbering, 3 is LinearGradient.
        super(3);
        // applyFillFormat writes into the existing field instead of replacing it, so the field
        // gets its own instance first.
        this.fillFormat = FloatRectangle.Empty.clone();
        applyFillFormat(fillFormatRectangle.clone());
        // Both setters reject null, so a constructed pen always has non-null start and end colors.
        setStartColor(startColor);
        setEndColor(endColor);
    }

    /**
     * Gets the fill format.
     *
     * @return The fill format.
     */
    public final FloatRectangle getFillFormat() {
        // Returns the held rectangle itself, so changing it changes this pen's fill format.
        return fillFormat;
    }

    /**
     * Applies the fill format.
     *
     * @param fillFormat The fill format.
     */
    public final void applyFillFormat(FloatRectangle fillFormat) {
        // The held rectangle object stays the same and only receives values. A null argument fails
        // here, because copyTo is called on it.
        fillFormat.copyTo(this.fillFormat);
    }

    /**
     * Gets the start color.
     *
     * @return The start color.
     */
    public final Color2 getStartColor() {
        return startColor;
    }

    /**
     * Sets the start color.
     *
     * @param value The value.
     */
    public final void setStartColor(Color2 value) {
        // Null is rejected with ArgumentNullException2, and the previous color is kept.
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        startColor = value;
    }

    /**
     * Gets the end color.
     *
     * @return The end color.
     */
    public final Color2 getEndColor() {
        return endColor;
    }

    /**
     * Sets the end color.
     *
     * @param value The value.
     */
    public final void setEndColor(Color2 value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        endColor = value;
    }

    /**
     * Gets a value indicating whether this pen is enabled.
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Gets or sets the pen width.
     *
     * @return The width.
     */
    public final double getWidth() {
        return width;
    }

    /**
     * Any double is accepted, including negative values and NaN.
     */
    public final void setWidth(double value) {
        width = value;
    }

    /**
     * Gets the first cap.
     *
     * @return The first cap.
     */
    public final PointF getFirstCap() {
        return firstCap;
    }

    /**
     * Gets the last cap.
     *
     * @return The last cap.
     */
    public final PointF getLastCap() {
        return lastCap;
    }
}
