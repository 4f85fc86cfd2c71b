package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.common.UriPathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.BooleanConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * The shape style representation
 */
public class ShapeStyle {
    private final FloatRectangle bounds = FloatRectangle.EMPTY.copy();
    private final boolean textual;
    private String text;
    private final int kind;
    private final int weight;
    private final int index;

    protected final boolean matches(ShapeStyle other) {
        new ShapeStyle(new FloatRectangle(0.0f, 0.0f, (float) 20, (float) 20), "test");
        // Must compare the same fields that hashCode() mixes.
        return (this.bounds.equals(other.bounds.copy()) && BooleanConvert.equals(this.textual, other.textual) && StringUtils.equalsNullSafe(this.text, other.text) && this.kind == other.kind && this.weight == other.weight && this.index == other.index);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (ObjectHelper.referenceEquals(null, obj))
            result = false;
        else if (ObjectHelper.referenceEquals(this, obj))
            result = true;
        else if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
            result = false;
        else
            result = matches((ShapeStyle) obj);
        return result;
    }

    @Override
    public int hashCode() {
        int result = this.bounds.hashCode();
        // Multiply-by-397 then XOR folds in each field, in the same order matches() compares them.
        result = result * 397 ^ BooleanConvert.toInt32(this.textual);
        result = result * 397 ^ (this.text != null ? this.text.hashCode() : 0);
        result = result * 397 ^ this.kind;
        result = result * 397 ^ this.weight;
        result = result * 397 ^ this.index;
        return result;
    }

    /**
     * Initializes a new instance of the ShapeStyle class.
     *
     * @param rectangle MathRectangle.
     * @param text      Text style.
     */
    public ShapeStyle(FloatRectangle rectangle, String text) {
        // Copies into the own bounds, so later changes to the argument do not affect this style.
        rectangle.copyTo(this.bounds);
        // Fragment text drops its first character and marks the style textual.
        if (UriPathUtils.isFragment(text)) {
            this.textual = true;
            this.text = StringUtils.substringFrom(text, 1);
        } else {
            this.textual = false;
            this.text = text;
        }
        this.kind = 0;
        this.weight = 0;
        // An index of -1 means no byte index was given.
        this.index = -1;
    }

    /**
     * Initializes a new instance of the ShapeStyle class.
     *
     * @param kind Weight index.
     * @param orientationRectangle  MathRectangle.
     */
    public ShapeStyle(int kind, FloatRectangle orientationRectangle) {
        // The kind is fixed at 1. The argument named kind becomes the weight, and the text stays
        // null.
        this.kind = 1;
        this.weight = kind;
        orientationRectangle.copyTo(this.bounds);
        this.textual = true;
        this.index = -1;
    }

    /**
     * Initializes a new instance of the ShapeStyle class.
     *
     * @param rectangle MathRectangle.
     * @param index     Byte index.
     */
    public ShapeStyle(FloatRectangle rectangle, int index) {
        // Kind and weight are fixed. Only the index comes from the caller, and the text stays
        // null.
        this.kind = 1;
        this.weight = 7;
        rectangle.copyTo(this.bounds);
        this.textual = true;
        this.index = index;
    }

    /**
     * Gets the shape boundaries
     *
     * @return The shape boundaries
     */
    public final FloatRectangle getBounds() {
        // Returns the live rectangle; mutating it changes equals() and hashCode().
        return this.bounds;
    }

    /**
     * Gets a value indicating whether this style is textual.
     *
     * @return The textual flag.
     */
    public final boolean isTextual() {
        return this.textual;
    }

    /**
     * Gets the text style
     *
     * @return The text style.
     */
    public final String getText() {
        return this.text;
    }

    /**
     * Gets the shape kind
     *
     * @return The shape kind.
     */
    public final int getKind() {
        return this.kind;
    }

    /**
     * Gets the byte weight.
     *
     * @return The byte weight.
     */
    public final int getWeight() {
        return this.weight;
    }

    /**
     * Gets the byte index.
     *
     * @return The byte index.
     */
    public final int getIndex() {
        return this.index;
    }
}
