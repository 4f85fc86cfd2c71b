/*
 * Holds three long values set through setters. Records are equal only when all three match and
 * their getType results agree, and the hash folds in each value's low 32 bits.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.vendor.shared.engine.ms.System.ObjectHelper;

/**
 * 3 long ints record
 */
public class LongTripleRecord extends MetaObject {

    private long first;
    private long second;
    private long third;

    public final void setFirst(long value) {
        first = value;
    }

    public final void setSecond(long value) {
        second = value;
    }

    public final void setThird(long value) {
        third = value;
    }

    protected final boolean isTripleEqual(LongTripleRecord rec) {
        return first == rec.first
                && second == rec.second
                && third == rec.third;
    }

    public boolean equals(Object longTriple) {
        if (ObjectHelper.referenceEquals(null, longTriple)) return false;
        if (ObjectHelper.referenceEquals(this, longTriple)) return true;
        if (ObjectHelper.getType(longTriple) != ObjectHelper.getType(this)) return false;
        return isTripleEqual((LongTripleRecord) longTriple);
    }

    public int hashCode() {
        // Each long is cast to int, so values that differ only above bit 31 hash alike while still
        // comparing unequal; first=1, second=0, third=0 gives (397 XOR 0)*397 XOR 0, which is
        // 157609.
        int result = (int) first;
        result = (result * 397) ^ (int) second;
        result = (result * 397) ^ (int) third;

        return result;
    }
}
