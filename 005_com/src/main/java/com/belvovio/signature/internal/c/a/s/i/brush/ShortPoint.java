/*
 * Point with short X and Y, compared with == and hashed through ShortHexFormatter.hashValue for
 * each coordinate.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ShortHexFormatter;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public final class ShortPoint extends PointBase {
    private short pointX;
    private short pointY;

    public final void setPointX(short value) {
        this.pointX = value;
    }

    public final void setPointY(short value) {
        this.pointY = value;
    }

    @Override
    public String toString() {
        return StringUtils.format("X: {0}, Y: {1}", this.pointX, this.pointY);
    }

    /**
     * Both shorts are promoted to int and compared exactly.
     */
    private boolean equalsFields(ShortPoint shortPoint) {
        return this.pointX == shortPoint.pointX && this.pointY == shortPoint.pointY;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // The class is final, so the isInstance test admits only ShortPoint objects before the
        // cast.
        return TypeHelper.isInstance(obj, ShortPoint.class) && this.equalsFields((ShortPoint) obj);
    }

    @Override
    public int hashCode() {
        // The 397 multiplier on X's hash makes coordinate order significant, so swapping X and Y
        // usually changes the result.
        return ((ShortHexFormatter.hashValue(this.pointX) * 397)
                ^ ShortHexFormatter.hashValue(this.pointY));
    }
}
