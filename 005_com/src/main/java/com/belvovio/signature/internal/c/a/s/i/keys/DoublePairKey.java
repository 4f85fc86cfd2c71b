/*
 * A cache key made of two doubles and an optional parent key. Two keys are equal only when both
 * values match and their parent chains are equal, and the hash mixes both values with the parent's
 * hash.
 */
package com.belvovio.signature.internal.c.a.s.i.keys;

import com.belvovio.signature.internal.c.a.s.i.reflection.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;

public class DoublePairKey extends ParentKey {
    private final double x;
    private final double y;

    /**
     * Initializes a new instance of the {@link DoublePairKey} class from two values.
     *
     * @param x The x.
     * @param y The y.
     */
    public DoublePairKey(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public DoublePairKey(ParentKey parent, double x, double y) {
        super(parent);

        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        DoublePairKey pairKey = TypeHelper.asType(obj, DoublePairKey.class);
        if (pairKey == null) {
            return false;
        }
        // super.equals compares the parents, so keys with equal values under different parents
        // stay distinct.
        return super.equals(obj) && DoubleUtil.equals(x , pairKey.x) && DoubleUtil.equals(y , pairKey.y);
    }

    @Override
    public int hashCode() {
        int hash = -324743029 + DoubleUtil.hashOf(x);
        hash = hash * 486187739 + DoubleUtil.hashOf(y);
        hash = hash * 486187739 + super.hashCode();
        return hash;
    }
}
