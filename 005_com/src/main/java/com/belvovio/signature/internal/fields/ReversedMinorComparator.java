/*
 * Uses the same weighted sum as SortKeyComparator, but the minor parts are swapped between the two
 * keys, so keys with equal major and middle sort in descending minor order.
 */
package com.belvovio.signature.internal.fields;

import java.util.Comparator;

final class ReversedMinorComparator implements Comparator
{
    @Override
    public final int compare(final Object o, final Object o1) {
        final SortKey sortKey = (SortKey)o;
        final SortKey sortKey2 = (SortKey)o1;
        return sortKey.getMajor() * 1000 + sortKey.getMiddle() * 100 + sortKey2.getMinor() - (sortKey2.getMajor() * 1000 + sortKey2.getMiddle() * 100 + sortKey.getMinor());
    }
}
