/*
 * Holds three ints with value equality that requires the exact same runtime type. equals and
 * hashCode read only these three fields.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

public class IntTripleData extends FloatDataBase {
    private int first;
    private int second;
    private int third;

    public final void setFirst(int value) {
        this.first = value;
    }

    public final void setSecond(int value) {
        this.second = value;
    }

    public final void setThird(int value) {
        this.third = value;
    }

    protected final boolean sameValuesAs(IntTripleData other) {
        return this.first == other.first && this.second == other.second && this.third == other.third;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
            return false;
        return this.sameValuesAs((IntTripleData) obj);
    }

    @Override
    public int hashCode() {
        // For 1, 2 and 3: 1 * 397 ^ 2 = 399, then 399 * 397 = 158403, and 158403 ^ 3 = 158400.
        // With large fields the multiplications wrap around in int arithmetic.
        return ((this.first * 397) ^ this.second) * 397 ^ this.third;
    }
}
