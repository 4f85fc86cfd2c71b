/*
 * Point with int X and Y, compared field by field with ==, whose hash mixes the two coordinates.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public final class IntPoint extends PointBase {

    private int pointX;
    private int pointY;

    public final void setPointX(int value) {
        this.pointX = value;
    }

    public final void setPointY(int value) {
        this.pointY = value;
    }

    @Override
    public String toString() {
        return StringUtils.format("X: {0}, Y: {1}", this.pointX, this.pointY);
    }

    private boolean equalsFields(IntPoint point) {
        return this.pointX == point.pointX && this.pointY == point.pointY;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // The class is final, so the isInstance check accepts only IntPoint objects.
        return TypeHelper.isInstance(obj, IntPoint.class) && this.equalsFields((IntPoint) obj);
    }

    @Override
    public int hashCode() {
        // Example: (1, 2) gives 397 ^ 2 = 399, while (2, 1) gives 794 ^ 1 = 795, so order matters.
        // A large pointX makes the multiply wrap silently in int arithmetic.
        return (this.pointX * 397) ^ this.pointY;
    }
}
