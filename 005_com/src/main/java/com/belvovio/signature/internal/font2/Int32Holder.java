/*
 * Boxes one int, with equality, text form and hash code all derived from that int.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.common.api.shared.impl.lang.TypeHelper;
import com.belvovio.signature.internal.common.api.shared.ms.System.Int32Helper;

public class Int32Holder extends AbstractObjectReference {
    public static Int32Holder Zero = new Int32Holder(0);
    private int value;

    public Int32Holder(int value) {
        this.value = value;
    }

    /**
     * Gets the boxed value.
     */
    public final int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return Int32Helper.intToString(this.value);
    }

    @Override
    public boolean equals(Object obj) {
        // Anything that castAs does not turn into an Int32Holder compares unequal.
        Int32Holder other = TypeHelper.castAs(obj, Int32Holder.class);
        if (other != null) {
            return this.value == other.value;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // The hash is built from value alone, so holders that are equal under equals also share a
        // hash code.
        return Int32Helper.asInt(this.value);
    }
}
