/*
 * Holds two long values set through setters. A record equals another of the same getType only when
 * both values match, and the hash is built from their truncated int forms.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.vendor.shared.engine.ms.System.ObjectHelper;

/**
 * 2 longs
 */
public class LongPairRecord extends MetaObject {

    private long first;
    private long second;

    public final void setFirst(long value) {
        first = value;
    }

    public final void setSecond(long value) {
        second = value;
    }

    protected final boolean isPairEqual(LongPairRecord rec) {
        return first == rec.first
                && second == rec.second;
    }

    public boolean equals(Object longPair) {
        if (ObjectHelper.referenceEquals(null, longPair)) return false;
        if (ObjectHelper.referenceEquals(this, longPair)) return true;
        if (ObjectHelper.getType(longPair) != ObjectHelper.getType(this)) return false;
        return isPairEqual((LongPairRecord) longPair);
    }

    public int hashCode() {
        // Both longs are cast to int before mixing; with first=1 and second=2 the hash is 397 XOR
        // 2, which is 399.
        return (((int) first * 397) ^ (int) second);
    }
}
