package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.runtime.TypeCheck;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;

/// <summary>
/// Rectangle structure, which uses float types.
/// </summary>
public final class FloatRectangle extends AbstractFormatElement {
    /**
     * Plain float fields; setters store values as given, with no check for negative sizes.
     */
    private float X;
    private float Y;
    private float Width;
    private float Height;

    /// <summary>
    /// Sets X coordinate of the left upper corner of the rectangle.
    /// </summary>
    /// <value>X coordinate of the left upper corner of the rectangle.</value>
    public final void setX(float value) {
        X = value;
    }

    /// <summary>
    /// Sets Y coordinate of the left upper corner of the rectangle.
    /// </summary>
    /// <value>Y coordinate of the left upper corner of the rectangle.</value>
    public final void setY(float value) {
        Y = value;
    }

    /// <summary>
    /// Sets width of the rectangle.
    /// </summary>
    /// <value>Width of the rectangle.</value>
    public final void setWidth(float value) {
        Width = value;
    }

    /// <summary>
    /// Sets height of the rectangle.
    /// </summary>
    /// <value>Height of the rectangle.</value>
    public final void setHeight(float value) {
        Height = value;
    }

    /// <summary>
    /// Converts current structure to string.
    /// </summary>
    /// <returns>
    /// String representation of the current structure.
    /// </returns>
    @Override
    public String toString() {
        return StringExtensions.format("[X: {0}, Y: {1}, Width: {2}, Height: {3}]", X, Y, Width,
                Height);
    }

    /// <summary>
    /// Checks whether two rectangles are the same.
    /// </summary>
    /// <param name="other">The rectangle to be checked.</param>
    /// <returns>true if the both rectangles are equal.</returns>
    private boolean sameAs(FloatRectangle other) {
        // Each field goes through DoubleUtils.equals. hashCode uses DoubleUtils.hash on the same
        // fields, and the two must stay paired so equal rectangles hash alike.
        return DoubleUtils.equals(X, other.X) &&
                DoubleUtils.equals(Y, other.Y) &&
                DoubleUtils.equals(Width, other.Width) &&
                DoubleUtils.equals(Height, other.Height);
    }

    /// <summary>
    /// Checks whether two rectangles are the same.
    /// </summary>
    /// <param name="obj">The rectangle to be checked.</param>
    /// <returns>true if the both rectangles are equal.</returns>
    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        // The class is final, so this instance check admits only FloatRectangle itself and
        // equality stays symmetric.
        return TypeCheck.isInstance(obj, FloatRectangle.class) && sameAs((FloatRectangle) obj);
    }

    /// <summary>
    /// Returns hash code for this rectangle.
    /// </summary>
    /// <returns>The hash code.</returns>
    @Override
    public int hashCode() {
        // Same fold as sameAs order: X, Y, Width, Height, each step multiplied by 397 with
        // wrapping int overflow.
        int hashCode = DoubleUtils.hash(X);
        hashCode = (hashCode * 397) ^ DoubleUtils.hash(Y);
        hashCode = (hashCode * 397) ^ DoubleUtils.hash(Width);
        hashCode = (hashCode * 397) ^ DoubleUtils.hash(Height);

        return hashCode;
    }
}
