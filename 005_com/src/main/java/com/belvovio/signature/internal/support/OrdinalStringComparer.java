/*
 * A Comparator that orders strings by ordinal value through StringUtils.compareOrdinal. Each
 * argument is cast to String, so any other type throws ClassCastException.
 */
package com.belvovio.signature.internal.support;

import com.belvovio.signature.internal.core.platform.shared.ms.System.StringUtils;

import java.util.Comparator;

public class OrdinalStringComparer implements Comparator {
    /**
     * A single shared instance; the constructor is private.
     */
    public final static Comparator instance = new OrdinalStringComparer();

    private OrdinalStringComparer() {
    }

    @Override
    public final int compare(Object x, Object y) {
        return StringUtils.compareOrdinal((String) x, (String) y);
    }
}
