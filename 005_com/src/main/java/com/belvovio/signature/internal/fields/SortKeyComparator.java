/*
 * Compares keys by major times 1000 plus middle times 100 plus minor, which keeps the parts in
 * rank only while middle stays below 10 and minor below 100. Example: (1,0,5) against (0,9,99)
 * gives 1005 − 999 = 6.
 */
package com.belvovio.signature.internal.fields;

import java.util.Comparator;

final class SortKeyComparator implements Comparator
{
    @Override
    public final int compare(final Object o, final Object o1) {
        final SortKey sortKey = (SortKey)o;
        final SortKey sortKey2 = (SortKey)o1;
        return sortKey.getMajor() * 1000 + sortKey.getMiddle() * 100 + sortKey.getMinor() - (sortKey2.getMajor() * 1000 + sortKey2.getMiddle() * 100 + sortKey2.getMinor());
    }
}
