/*
 * Holds two ints with value equality that requires the exact same runtime type. equals and
 * hashCode read only these two fields.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

public class IntPairData extends FloatDataBase {
    private int first;
    private int second;

    public final void setFirst(int value) {
        this.first = value;
    }

    public final void setSecond(int value) {
        this.second = value;
    }

    protected final boolean sameValuesAs(IntPairData other) {
        return this.first == other.first && this.second == other.second;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
            return false;
        return this.sameValuesAs((IntPairData) obj);
    }

    @Override
    public int hashCode() {
        // For first = 1 and second = 2 the hash is 397 ^ 2 = 399. Swapping the values gives 794 ^
        // 1 = 795, so order matters.
        return (this.first * 397) ^ this.second;
    }
}
