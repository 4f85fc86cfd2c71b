/*
 * A Comparer preset with one of two string comparators: ordinal by default, or IgnoreCaseComparer
 * when false is passed.
 */
package com.belvovio.signature.internal.support;

import com.belvovio.signature.internal.core.platform.shared.collections.Comparer;

public class CultureStringComparer extends Comparer {
    public CultureStringComparer() {
        this(true);
    }

    public CultureStringComparer(boolean ordinal) {
        super(ordinal ? OrdinalStringComparer.instance : IgnoreCaseComparer.instance);
    }
}
