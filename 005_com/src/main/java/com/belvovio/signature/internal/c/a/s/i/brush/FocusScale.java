/*
 * Holds a float weight and an enabled flag. Both take part in equality and hashing, with the
 * weight going through DoubleUtils and the flag through BooleanConvert.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.BooleanConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

public class FocusScale extends FloatDataBase {
    private float weight;

    public final void setWeight(float value) {
        this.weight = value;
    }

    private boolean enabled;

    public final void setEnabled(boolean value) {
        this.enabled = value;
    }

    /**
     * Both values must match; the short-circuit skips the flag test when the weights differ.
     */
    protected final boolean equalsFields(FocusScale data) {
        return DoubleUtils.equalsValue(this.weight, data.weight)
                && BooleanConvert.equals(this.enabled, data.enabled);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // Requires the same reported type, so a subclass instance is never equal.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return this.equalsFields((FocusScale) obj);
    }

    @Override
    public int hashCode() {
        // The weight hash is scaled by 397, and then the flag's BooleanConvert.toInt32 value is
        // XORed into the low bits.
        return ((DoubleUtils.hashValue(this.weight) * 397)
                ^ BooleanConvert.toInt32(this.enabled));
    }
}
