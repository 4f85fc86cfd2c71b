/*
 * Point with float X and Y whose equality and hash both go through DoubleUtils rather than plain
 * ==, so the two methods follow the same comparison rule.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public final class FloatPoint extends PointBase {
    private float pointX;
    private float pointY;

    public final void setPointX(float value) {
        this.pointX = value;
    }

    public final void setPointY(float value) {
        this.pointY = value;
    }

    @Override
    public String toString() {
        return StringUtils.format("X: {0}, Y: {1}", this.pointX, this.pointY);
    }

    /**
     * Each coordinate is compared with DoubleUtils.equalsValue, the same helper family whose
     * hashValue feeds hashCode.
     */
    private boolean equalsFields(FloatPoint floatPoint) {
        return DoubleUtils.equalsValue(this.pointX, floatPoint.pointX)
                && DoubleUtils.equalsValue(this.pointY, floatPoint.pointY);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // The class is final, so the isInstance test admits only FloatPoint objects before the
        // cast.
        return TypeHelper.isInstance(obj, FloatPoint.class) && this.equalsFields((FloatPoint) obj);
    }

    @Override
    public int hashCode() {
        // Multiplying X's hash by 397 before the XOR makes coordinate order matter, so swapped
        // points usually hash differently.
        return ((DoubleUtils.hashValue(this.pointX) * 397)
                ^ DoubleUtils.hashValue(this.pointY));
    }
}
