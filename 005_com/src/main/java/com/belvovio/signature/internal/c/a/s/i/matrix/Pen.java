package com.belvovio.signature.internal.c.a.s.i.matrix;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

public class Pen implements Cloneable {
    /**
     * The preset patterns are shared by every Pen, and getDashArray returns these same arrays.
     * Writing into one alters the preset for all pens.
     */
    private static final float[] dashStyleDash = {3, 1};
    private static final float[] dashStyleDashDot = {3, 1, 1, 1};
    private static final float[] dashStyleDashDotDot = {3, 1, 1, 1, 1, 1};
    private static final float[] dashStyleDot = {1, 1};
    /**
     * A shared empty array keeps dashArray and compoundArray non-null from the start.
     */
    private static final float[] dashStyleEmpty = new float[0];
    /**
     * The compound array.
     */
    private float[] compoundArray = dashStyleEmpty;
    /**
     * The start cap type.
     */
    private int startCap;
    /**
     * The dash style.
     */
    private int dashStyle;
    /**
     * The pen join style.
     */
    private int joinStyle;
    /**
     * The dash cap.
     */
    private int dashCap;
    /**
     * The end cap type.
     */
    private int endCap;
    /**
     * The width.
     */
    private float width;
    /**
     * The custom dash array.
     */
    private float[] dashArray = dashStyleEmpty;
    /**
     * The brush.
     */
    private Brush2 brush;
    /**
     * Compound pen type.
     */
    private int compoundType;
    /**
     * Miter limit.
     */
    private float miterLimit;
    /**
     * Stroke alignment.
     */
    private float strokeAlignment;

    /**
     * Initializes a new instance of the {@link Pen} class.
     *
     * @param color The color.
     */
    public Pen(Color2 color) {
        // Width defaults to 1.
        this(color, 1f);
    }

    /**
     * Initializes a new instance of the {@link Pen} class.
     *
     * @param color The color.
     * @param width The width.
     */

    public Pen(Color2 color, float width) {
        // The color is wrapped in a SolidBrush2, which rejects a null color.
        this(new SolidBrush2(color), width);
    }

    /**
     * Initializes a new instance of the {@link Pen} class.
     *
     * @param brush The brush.
     * @param width The width.
     */

    public Pen(Brush2 brush, float width) {
        this.startCap = 0;
        this.dashStyle = 0;
        this.joinStyle = 0;
        this.dashCap = 0;
        // The miter limit starts at 10, and no method in this class changes it.
        this.miterLimit = 10f;
        this.endCap = 0;
        this.width = 1f;
        // Null brushes are rejected. The width argument is not validated and may be zero or
        // negative.
        if (brush == null) {
            throw new ArgumentNullException2("brush");

        }

        this.brush = brush;
        this.width = width;
    }

    /**
     * Gets penCompoundType.
     *
     * @return The pen compound type.
     */
    public final int getCompoundType() {
        return this.compoundType;
    }

    /**
     * Sets the width.
     */

    public final void setWidth(float value) {
        this.width = value;
    }

    /**
     * Gets the width.
     */

    public final float getWidth() {
        return this.width;
    }

    /**
     * Sets the end type top.
     */

    public final void setEndCap(int value) {
        this.endCap = value;
    }

    /**
     * Gets the end type top.
     */

    public final int getEndCap() {
        return this.endCap;
    }

    /**
     * Sets the type of the join.
     */

    public final void setJoinStyle(int value) {
        this.joinStyle = value;
    }

    /**
     * Gets the type of the join.
     */

    public final int getJoinStyle() {
        return this.joinStyle;
    }

    /**
     * Sets the start type top.
     */

    public final void setStartCap(int value) {
        this.startCap = value;
    }

    /**
     * Gets the start type top.
     */

    public final int getStartCap() {
        return this.startCap;
    }

    /**
     * Sets the dash style top.
     */

    public final void setDashStyle(int value) {
        // The value is stored before the switch, so an unknown value throws ArgumentException2
        // after it has already been recorded.
        this.dashStyle = value;
        // 0 selects the empty array (a solid line), 1 to 4 select the shared presets, and 5 keeps
        // the current array so a custom pattern survives.
        switch (this.dashStyle) {
            case 0:
                this.dashArray = dashStyleEmpty;
                break;
            case 1:
                this.dashArray = dashStyleDash;
                break;
            case 2:
                this.dashArray = dashStyleDot;
                break;
            case 3:
                this.dashArray = dashStyleDashDot;
                break;
            case 4:
                this.dashArray = dashStyleDashDotDot;
                break;
            case 5:
                // do nothing.
                break;
            default:
                throw new ArgumentException2("Unknown dash style.");
        }
    }

    /**
     * Gets the dash style top.
     */

    public final int getDashStyle() {
        return this.dashStyle;
    }

    /**
     * Sets the custom dash array top.
     */

    public final void setDashArray(float[] value) {
        // Null is rejected, and in that case both the array and the style stay unchanged.
        if (value == null) {
            throw new ArgumentNullException2("value");
        }

        // A custom array switches the style to 5. The array is kept by reference, so later writes
        // by the caller show through.
        this.dashArray = value;
        this.dashStyle = 5;
    }

    /**
     * Gets the custom dash array top.
     */

    public final float[] getDashArray() {
        return this.dashArray;
    }

    /**
     * Sets the compound array top.
     */

    public final void setCompoundArray(float[] value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }

        // Kept by reference. The dash style is not affected.
        this.compoundArray = value;
    }

    /**
     * Gets the compound array top.
     */

    public final float[] getCompoundArray() {
        return this.compoundArray;
    }

    public final int getDashCap() {
        return dashCap;
    }

    public final void setDashCap(int value) {
        dashCap = value;
    }

    public final Brush2 getBrush() {
        return brush;
    }

    /**
     * Gets the miter limit.
     */
    public final float getMiterLimit() {
        return this.miterLimit;
    }

    /**
     * Gets the stroke alignment.
     */
    public final float getStrokeAlignment() {
        return this.strokeAlignment;
    }
}
