/*
 * Holds an integer index together with an array of FloatPoint items; two instances are equal only
 * with the same index and arrays that ArrayEquality.objectArrayEquals accepts.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;

public final class IndexedItems extends EmptyRecord
{
    private int index;

    public final int getIndex()
    {
        return index;
    }

    public final void setIndex(int value)
    {
        index = value;
    }

    /**
     * No getter exists, and the setter stores the reference it is given, so later changes the
     * caller makes through that same array show up here.
     */
    private FloatPoint[] items;

    public final void setItems(FloatPoint[] value)
    {
        items = value;
    }

    private boolean sameAs(IndexedItems other) {
        return index == other.index && ArrayEquality.objectArrayEquals(items, other.items);
    }

    public boolean equals(Object o)
    {
        if (ObjectHelper.referenceEquals(null, o)) return false;
        if (ObjectHelper.referenceEquals(this, o)) return true;
        return TypeHelper.isInstance(o, IndexedItems.class) && sameAs((IndexedItems)o);
    }

    public int hashCode() {
        // A null items array contributes 0, so the hash then reduces to index*397.
        return (index * 397) ^ (items != null ? SystemArray.wrap(items).hashCode() : 0);
    }
}
