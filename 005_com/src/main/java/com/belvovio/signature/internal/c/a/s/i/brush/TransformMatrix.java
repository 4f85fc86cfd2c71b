/*
 * Holds six float coefficients, four linear ones and a translation pair, set one at a time and
 * then compared, hashed and printed. Equality applies DoubleUtils.floatEquals to each coefficient,
 * hashCode folds their DoubleUtils.floatHashCode values with the same 397 multiplier as the other
 * records, and toString lays them out as two text rows.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;

/**
 * Represents a geometric transform matrix.
 */
public final class TransformMatrix extends FormatElement {
    // / The elements that determine the method for transforming a point.
    private float m11;
    private float m12;
    private float m21;
    private float m22;
    // / The elements that determine the translation for transforming a point.
    private float dx;
    private float dy;

    public final void setM11(float value) {
        m11 = value;
    }

    public final void setM12(float value) {
        m12 = value;
    }

    public final void setM21(float value) {
        m21 = value;
    }

    public final void setM22(float value) {
        m22 = value;
    }

    public final void setDx(float value) {
        dx = value;
    }

    public final void setDy(float value) {
        dy = value;
    }

    private boolean sameAs(TransformMatrix other) {
        return DoubleUtils.floatEquals(m11, other.m11) && DoubleUtils.floatEquals(m12, other.m12)
                && DoubleUtils.floatEquals(m21, other.m21) && DoubleUtils.floatEquals(m22, other.m22)
                && DoubleUtils.floatEquals(dx, other.dx) && DoubleUtils.floatEquals(dy, other.dy);
    }

    public boolean equals(Object o) {
        if (ObjectHelper.referenceEquals(null, o)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, o)) {
            return true;
        }

        return TypeHelper.isInstance(o, TransformMatrix.class) && sameAs((TransformMatrix) o);
    }

    public int hashCode() {
        // Folds m11, m12, m21, m22, dx and dy in that order; changing the order changes every
        // hash, though equality is unaffected.
        return (((((((DoubleUtils.floatHashCode(m11) * 397) ^
                DoubleUtils.floatHashCode(m12)) * 397) ^
                DoubleUtils.floatHashCode(m21)) * 397) ^
                DoubleUtils.floatHashCode(m22)) * 397 ^
                DoubleUtils.floatHashCode(dx)) * 397 ^
                DoubleUtils.floatHashCode(dy);
    }

    public String toString() {
        // Placeholders 4 and 5 are dx and dy, so the rows read m11, m12, dx and m21, m22, dy, each
        // preceded by CRLF, which puts the matrix on lines below any text that comes before it.
        return StringUtils.format(StringUtils.concatAll("\r\n[{0}, {1}, {4}]", "\r\n[{2}, {3}, {5}]"), m11, m12,
                m21, m22, dx, dy);
    }
}
