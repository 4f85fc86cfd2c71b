/*
 * Identifies something by an ArraySegment handle, which can also be built from a single long key.
 * A null handle is replaced by the empty segment. Equality and hashing follow the handle, and
 * getValue packs it back into one long.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.c.a.s.i.segment.ArraySegment;
import com.belvovio.signature.internal.text.collation.Culture;

public class UniqueId
{
    private final ArraySegment handle;

    public static final UniqueId Empty = new UniqueId(ArraySegment.EMPTY);

    public boolean isEmpty()
    {
        // Empty means equal to ArraySegment.EMPTY, not merely the Empty instance.
        return ArraySegment.EMPTY.equals(handle);
    }

    public UniqueId(long keyForKey)
    {
        this.handle = ArraySegment.fromCombinedKey(keyForKey);
    }

    public UniqueId(ArraySegment main)
    {
        this.handle = main != null
                        ? main
                        : ArraySegment.EMPTY;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof UniqueId)
        {
            UniqueId that = (UniqueId) obj;
            return equalsOf(this, that);
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return handle != null ? handle.hashCode() : 0;
    }

    public long getValue()
    {
        // Index fills the high 32 bits and the offset is OR-ed into the low bits.
        return ((long) handle.getIndex() << 32) | handle.getOffset();
    }

    @Override
    public String toString()
    {
        // Prints the packed long in the invariant culture, so the text does not vary with the
        // current locale.
        return Int64Convert.toStringWithProvider(getValue(), Culture.getInvariant());
    }

    public static boolean equalsOf(UniqueId u1, final UniqueId u2)
    {
        // Dereferences u1, so a null first argument throws NullPointerException; equals passes
        // only non-null operands.
        return u1.handle.equals(u2.handle);
    }

    public ArraySegment getHandle()
    {
        return handle;
    }
}
