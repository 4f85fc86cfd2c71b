/*
 * Keeps distinct non-zero integers as the keys of an IntKeyMap with null values, read back by
 * index in the map's order; add ignores null, Integer.MIN_VALUE, zero and repeated values, and
 * copy rebuilds the keys into a new map.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.IntKeyMap;

final class IntSet
{
    private IntKeyMap values = new IntKeyMap();

    final void add(Object value) {
        if (value == null) return;
        // Any value that is not an Integer fails here with a ClassCastException.
        if ((Integer) value == Integer.MIN_VALUE) return;
        if ((Integer) value == 0) return;
        if (!values.containsKey((Integer) value)) {
            values.add((Integer) value, null);
        }
    }

    final int get(int index) {
        return values.getKeyAt(index);
    }

    final int getCount() {
        return values.getCount();
    }

    final void clear() {
        values.clear();
    }

    public final IntSet copy() {
        IntSet intSet = new IntSet();
        for (int int32 = 0; int32 < values.getCount(); ++int32)
            intSet.values.add(values.getKeyAt(int32), null);
        return intSet;
    }
}
