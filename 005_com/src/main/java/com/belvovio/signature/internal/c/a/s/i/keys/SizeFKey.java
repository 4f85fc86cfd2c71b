/*
 * A cache key for two floats, compared and hashed through DoubleUtils. The single constructor
 * gives it no parent, so equality depends on the two values alone.
 */
package com.belvovio.signature.internal.c.a.s.i.keys;

import com.belvovio.signature.internal.c.a.s.i.reflection.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;

public class SizeFKey extends ParentKey {

    private final float x;
    private final float y;

    /**
     * Initializes a new instance of the {@link SizeFKey} class from two values.
     *
     * @param x The x.
     * @param y The y.
     */
    public SizeFKey(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SizeFKey sizeKey = TypeHelper.asType(obj, SizeFKey.class);
        if (sizeKey == null) {
            return false;
        }
        // super.equals sees two null parents and returns true, which leaves the decision to the
        // float comparisons.
        return super.equals(obj) && DoubleUtils.equals(x , sizeKey.x) && DoubleUtils.equals(y , sizeKey.y);

    }

    @Override
    public int hashCode() {
        int hash = -324743029 + DoubleUtils.hashOf(x);
        hash = hash * 486187739 + DoubleUtils.hashOf(y);
        hash = hash * 486187739 + super.hashCode();
        return hash;
    }

}
