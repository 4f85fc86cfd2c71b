/*
 * A cache key holding one int. Equality and hashing go by that value alone, because the only
 * constructor leaves the parent null.
 */
package com.belvovio.signature.internal.c.a.s.i.keys;

import com.belvovio.signature.internal.c.a.s.i.reflection.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;

public class IntKey extends ParentKey {

    private final int value;

    /**
     * Initializes a new instance of the {@link IntKey} class.
     *
     * @param value The value.
     */
    public IntKey(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        IntKey intKey = TypeHelper.asType(obj, IntKey.class);
        if (intKey == null) {
            return false;
        }
        return super.equals(obj) && Int32Helper.equals(value , intKey.value);
    }

    @Override
    public int hashCode() {
        // super.hashCode() is 0 here, so the hash is the value plus the first constant, multiplied
        // by the second constant.
        int hash = -324743029 + Int32Helper.asInt(value);
        hash = hash * 486187739 + super.hashCode();
        return hash;
    }
}
