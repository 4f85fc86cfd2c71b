/*
 * Holds four edge values, which applyTo uses as fractions of a rectangle's width and height to
 * shrink it inward. Equality, hashing and copy cover all four edges, and isEmpty reports whether
 * every edge is zero.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.HashHelper;
import com.belvovio.signature.internal.pdf.MathHelper;

/**
 * Represents a set of four values that define a border.
 */
class Insets2 {
    /**
     * Initializes a new instance of the {@link Insets2} class with all edge sizes set to 0.
     */
    Insets2() {
    }

    /**
     * Arguments come in left, top, right, bottom order, which differs from the order the fields
     * are declared in.
     */
    Insets2(double left, double top, double right, double bottom) {
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.top = top;
    }

    private double bottom;
    private double left;
    private double right;
    private double top;

    @Override
    public boolean equals(final Object o) {
        // If parameter is null return false.
        if (Adapters.referenceEquals(null, o)) {
            return false;
        }

        // If parameter is the same as this then it must be equal.
        if (Adapters.referenceEquals(this, o)) {
            return true;
        }

        // If parameter is not an Insets2 then it cannot be equal.
        if (o.getClass() != Insets2.class)
            return false;

        // The exact-class check above means an instance of a subclass is never equal to an
        // Insets2.
        Insets2 p = (Insets2) o;

        return Adapters.referenceEquals(this, p) || Adapters.equals(p.bottom, bottom) && Adapters.equals(p.left, left) && Adapters.equals(p.right, right) && Adapters.equals(p.top, top);
    }

    @Override
    public int hashCode() {
        // Combines the four edge hashes in bottom, left, right, top order. Multiplying by 397
        // between steps makes equal values on different edges contribute differently.
        int hashCode = HashHelper.hashDouble(this.bottom);
        hashCode = (hashCode * 397) ^ HashHelper.hashDouble(this.left);
        hashCode = (hashCode * 397) ^ HashHelper.hashDouble(this.right);
        return (hashCode * 397) ^ HashHelper.hashDouble(this.top);
    }

    public final Insets2 copy() {
        Insets2 copy = new Insets2();
        copy.top = top;
        copy.bottom = bottom;
        copy.left = left;
        copy.right = right;
        return copy;
    }

    final EmfPlusPoint applyTo(final EmfPlusPoint rect) {
        final float width = rect.getWidth();
        final float height = rect.getHeight();

        // Each edge moves inward by its fraction of the size. With left 10, right 110 (width 100),
        // left inset 0.1 and right inset 0.2, the new left is 20 and the new right is 90.
        return EmfPlusPoint.fromEdges((float) (rect.getLeft() + width * left), (float) (rect.getTop() + height * top),
                (float) (rect.getRight() - width * right), (float) (rect.getBottom() - height * bottom));
    }

    final double getBottom() {
        return bottom;
    }

    final void setBottom(double value) {
        bottom = value;
    }

    final double getTop() {
        return top;
    }

    final void setTop(double value) {
        top = value;
    }

    final double getLeft() {
        return left;
    }

    final void setLeft(double value) {
        left = value;
    }

    final double getRight() {
        return right;
    }

    final void setRight(double value) {
        right = value;
    }

    final boolean isEmpty() {
        // Zero is judged by MathHelper.isZero rather than by exact comparison.
        return MathHelper.isZero(bottom) && MathHelper.isZero(top) && MathHelper.isZero(left) && MathHelper.isZero(right);
    }
}
