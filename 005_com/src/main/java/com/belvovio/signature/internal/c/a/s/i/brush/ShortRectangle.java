package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.runtime.TypeCheck;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ShortHexFormatter;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;

/// <summary>
/// Rectangle structure, which uses integer types instead of float.
/// </summary>
public final class ShortRectangle extends AbstractFormatElement {
    /**
     * Fields are signed 16-bit, so each coordinate and size lies between -32768 and 32767. Setters
     * store values as given, with no range or sign check, so a negative Width or Height is kept.
     */
    private short X;
    private short Y;
    private short Width;
    private short Height;

    /// <summary>
    /// Sets X coordinate of the left upper corner of the rectangle.
    /// </summary>
    /// <value>X coordinate of the left upper corner of the rectangle.</value>
    public final void setX(short value) {
        X = value;
    }

    /// <summary>
    /// Sets Y coordinate of the left upper corner of the rectangle.
    /// </summary>
    /// <value>Y coordinate of the left upper corner of the rectangle.</value>
    public final void setY(short value) {
        Y = value;
    }

    /// <summary>
    /// Sets width of the rectangle.
    /// </summary>
    /// <value>Width of the rectangle.</value>
    public final void setWidth(short value) {
        Width = value;
    }

    /// <summary>
    /// Sets height of the rectangle.
    /// </summary>
    /// <value>Height of the rectangle.</value>
    public final void setHeight(short value) {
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
        return StringExtensions.format("[X: {0}, Y: {1}, Width: {2}, Height: {3}]", X, Y, Width, Height);
    }

    /// <summary>
    /// Checks whether two rectangles are the same.
    /// </summary>
    /// <param name="other">The rectangle to be checked.</param>
    /// <returns>true if the both rectangles are equal.</returns>
    private boolean sameAs(ShortRectangle other) {
        // Exact integer comparison of all four fields. Any field added here must also be folded
        // into hashCode, or equal rectangles could hash differently.
        return X == other.X &&  Y == other.Y && Width == other.Width && Height == other.Height;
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

        // The class is final, so this instance check admits only ShortRectangle itself and
        // equality stays symmetric.
        return TypeCheck.isInstance(obj, ShortRectangle.class) && sameAs((ShortRectangle) obj);
    }

    @Override
    public int hashCode() {
        // Folds the four fields sameAs compares, in the same order, multiplying by 397 at each
        // step. Int overflow wraps silently, so large or negative results are normal.
        int hashCode = ShortHexFormatter.hash(X);
        hashCode = (hashCode * 397) ^ ShortHexFormatter.hash(Y);
        hashCode = (hashCode * 397) ^ ShortHexFormatter.hash(Width);
        hashCode = (hashCode * 397) ^ ShortHexFormatter.hash(Height);

        return hashCode;
    }
}
