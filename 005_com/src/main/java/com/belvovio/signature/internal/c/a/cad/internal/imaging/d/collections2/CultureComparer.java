/*
 * Comparator that orders strings by a culture's collation and falls back to Comparable for other
 * objects. The two shared instances use the invariant and the current culture.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections2;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.globalization.CompareInfo;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.globalization.DefaultEncoding;

import java.util.Comparator;

@com.belvovio.signature.internal.c.a.cad.internal.imaging.runtime.NodeContainer
public final class CultureComparer implements Comparator {
    public static final CultureComparer InvariantComparer = new CultureComparer(DefaultEncoding.getInvariantCulture());
    public static final CultureComparer CurrentComparer = new CultureComparer(DefaultEncoding.getCurrentCulture());

    private CultureComparer() {
    }

    public CultureComparer(DefaultEncoding culture) {
        if (culture == null) {
            throw new ArgumentNullException2("culture");
        }
        // The private no-argument constructor leaves collator null, and then strings are also
        // compared through Comparable.
        this.collator = culture.getCompareInfo();
    }

    private CompareInfo collator = null;

    @Override
    public int compare(Object x, Object y) {
        // The reference check comes first, so two nulls are equal; a single null sorts before any
        // non-null value.
        if (x == y) return 0;
        if (x == null) return -1;
        if (y == null) return 1;

        if (collator != null && x instanceof String && y instanceof String)
            return collator.compare((String) x, (String) y);

        try {
            if (x instanceof Comparable)
                return ((Comparable) x).compareTo(y);

            // Reached only when x is not Comparable; the result is y compared to x, returned with
            // its sign unchanged.
            if (y instanceof Comparable)
                return ((Comparable) y).compareTo(x);

        } catch (ClassCastException ex) {
            // A ClassCastException from compareTo is reported as an ArgumentException2.
            throw new ArgumentException2("value A is not of the same type as B");
        }

        throw new ArgumentException2("At least one object must implement Comparable.");
    }
}
