/*
 * Supplies the key order for StreamStorage through the raw Comparator interface, whose compare
 * casts both arguments to String.
 */
package com.belvovio.signature.internal.c.a.s.i.compoundfile;

import com.belvovio.signature.internal.common.api.shared.ms.System.Int32Helper;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;

import java.util.Comparator;

/**
 * Compares names by length first, and then by their upper-cased content.
 */
public class NameComparer implements Comparator {
    public final int compareNames(String x, String y) {
        // Length decides first, so "B" sorts before "AA"; a null name throws when length() is
        // called.
        int result = Int32Helper.compare(x.length(), y.length());
        if (result == 0) {
            // Equal lengths fall back to ordinal order of the upper-cased names, so "abc" and
            // "ABC" compare as 0.
            result = StringUtils.compareOrdinal(StringUtils.toUpper(x), StringUtils.toUpper(y));
        }

        return result;
    }

    @Override
    public int compare(Object x, Object y) {
        return compareNames((String) x, (String) y);
    }
}
