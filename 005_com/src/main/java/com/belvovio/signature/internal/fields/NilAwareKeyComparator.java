/*
 * Orders SortKeys by one weighted sum: major times 1000, middle times 100, plus 10 if the value
 * cast to BorderAttribute is nil, plus minor. When the minor parts differ by less than 10, a nil
 * value sorts after a non-nil one. Example: major 1, middle 0, minor 2 with a nil value gives
 * 1012. Any exception is rethrown wrapped in a RuntimeException.
 */
package com.belvovio.signature.internal.fields;

import java.util.Comparator;

final class NilAwareKeyComparator implements Comparator
{
    @Override
    public final int compare(final Object o, final Object o1) {
        try {
            final SortKey sortKey = (SortKey)o;
            final SortKey sortKey2 = (SortKey)o1;
            return sortKey.getMajor() * 1000 + sortKey.getMiddle() * 100 + (((BorderAttribute)sortKey.getValue()).isNil() ? 1 : 0) * 10 + sortKey.getMinor() - (sortKey2.getMajor() * 1000 + sortKey2.getMiddle() * 100 + (((BorderAttribute)sortKey2.getValue()).isNil() ? 1 : 0) * 10 + sortKey2.getMinor());
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
