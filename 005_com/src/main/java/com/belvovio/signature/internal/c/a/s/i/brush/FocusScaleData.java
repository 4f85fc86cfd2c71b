/*
 * Holds horizontal and vertical focus scales as floats plus a long count, with value equality for
 * any FocusScaleData instance. The floats are compared through DoubleUtils.floatEquals and hashed
 * through DoubleUtils.floatHashCode. The count is compared exactly.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.reflection.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public final class FocusScaleData extends FormatElement {
    private float focusScaleX;
    private float focusScaleY;
    private long focusScaleCount;

    public final void setFocusScaleX(float value) {
        this.focusScaleX = value;
    }

    public final void setFocusScaleY(float value) {
        this.focusScaleY = value;
    }

    public final void setFocusScaleCount(long value) {
        this.focusScaleCount = value;
    }

    private boolean sameValuesAs(FocusScaleData other) {
        // Both scales must match under DoubleUtils.floatEquals and the count must match exactly.
        // The first mismatch ends the check.
        return DoubleUtils.floatEquals(this.focusScaleX, other.focusScaleX) && DoubleUtils.floatEquals(this.focusScaleY, other.focusScaleY) && this.focusScaleCount == other.focusScaleCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        return TypeHelper.isInstanceOf(obj, FocusScaleData.class) && this.sameValuesAs((FocusScaleData) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = DoubleUtils.floatHashCode(this.focusScaleX);
        hashCode = (hashCode * 397) ^ DoubleUtils.floatHashCode(this.focusScaleY);
        // Each step multiplies the running hash by 397 before XORing in the next field. The long
        // count is cast to int, so counts that differ only above bit 31 hash alike.
        return (hashCode * 397) ^ (int) this.focusScaleCount;
    }

    @Override
    public String toString() {
        return StringUtils.format("FocusScaleX: {0}, FocusScaleY: {1}, FocusScaleCount: {2}", this.focusScaleX, this.focusScaleY, this.focusScaleCount);
    }
}
