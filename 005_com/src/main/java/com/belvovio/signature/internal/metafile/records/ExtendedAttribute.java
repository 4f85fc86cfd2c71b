/*
 * Holds flags, a count, a limit and three arrays on top of AbstractRecord2's fields: raw bytes,
 * int indices and a cache of RgbColor entries. Only setIndices touches the cache, and it can only
 * clear it. equals and hashCode cover every field, the cache included. Two records with the same
 * indices therefore compare unequal if only one of them still holds cached entries.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.RgbColor;
import com.belvovio.signature.internal.core.engine.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.SystemArray;

public class ExtendedAttribute extends AbstractRecord2 {

    public ExtendedAttribute(final MetaRecord record) {
        super(record);
    }

    private long flags;

    public final long getFlags() {
        return flags;
    }

    public final void setFlags(long value) {
        flags = value;
    }

    private long count;

    public final long getCount() {
        return count;
    }

    public final void setCount(long value) {
        count = value;
    }

    private byte[] bytes;

    private int[] indices;

    public final void setIndices(int[] value) {
        // a different indices array invalidates the cached entries
        if (indices != value) {
            // The check compares references, not contents. Passing the same array again after
            // editing it keeps the cache, while passing an equal copy drops it.
            cache = null;
        }

        indices = value;
    }

    private RgbColor[] cache;

    private long limit;

    public final void setLimit(long value) {
        limit = value;
    }

    /**
     * Fields are compared in declaration order, and the chain stops at the first mismatch. Null
     * arrays go to ArrayEquality unchanged, so its handling of null decides those cases.
     */
    protected final boolean stateEquals(final ExtendedAttribute a1) {
        return super.equalsRecord(a1) && flags == a1.flags
                && count == a1.count
                && ArrayEquality.byteArrayEquals(bytes, a1.bytes)
                && ArrayEquality.intArrayEquals(indices, a1.indices)
                && ArrayEquality.objectArrayEquals(cache, a1.cache) && limit == a1.limit;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (ObjectHelper.<Object>getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }

        return stateEquals((ExtendedAttribute) obj);
    }

    @Override
    public int hashCode() {
        // Fields are mixed in the same order stateEquals checks them. Each long contributes only
        // its low 32 bits, and each null array contributes 0.
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (int) flags;
        hashCode = (hashCode * 397) ^ (int) count;
        hashCode = (hashCode * 397) ^ ((bytes != null) ? SystemArray.<Byte>wrap(bytes).hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((indices != null) ? SystemArray.<Integer>wrap(indices).hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((cache != null) ? SystemArray.<RgbColor>wrap(cache).hashCode() : 0);
        hashCode = (hashCode * 397) ^ (int) limit;
        return hashCode;
    }

}
