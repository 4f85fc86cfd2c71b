/*
 * One shared comparer, exposed as ordinal, that orders strings by StringUtils.compareOrdinal.
 */
package com.belvovio.signature.internal.c.a.s.i.common;

import java.util.Comparator;

import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class OrdinalComparer implements Comparator {

    public static final Comparator<String> ordinal = new OrdinalComparer();

    private OrdinalComparer() {
    }
    public final int compareOrdinal(String x, String y) {
        return StringUtils.compareOrdinal(x, y);
    }
    @Override
    public int compare(Object x, Object y) {
        // Non-string arguments throw ClassCastException from the casts.
        return compareOrdinal((String) x, (String) y);
    }
}
