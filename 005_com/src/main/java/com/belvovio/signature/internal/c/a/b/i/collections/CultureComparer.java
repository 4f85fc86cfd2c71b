/*
 * Comparator that orders strings by a culture's comparison rules and other objects by their own
 * Comparable ordering, with null sorting before any non-null value. defaultComparer captures the
 * current culture once, when the class is initialised.
 */
package com.belvovio.signature.internal.c.a.b.i.collections;

import com.belvovio.signature.internal.compat.dotnet.runtime.system.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.compat.dotnet.runtime.system.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.compat.dotnet.runtime.system.globalization.Assignment;
import com.belvovio.signature.internal.compat.dotnet.runtime.system.globalization.CultureInfo2;

import java.util.Comparator;

public final class CultureComparer implements Comparator {

    public static final CultureComparer defaultComparer = new CultureComparer(CultureInfo2.getCurrentCulture());
    /**
     * Taken from the culture at construction; if it is null, strings fall back to Comparable
     * comparison.
     */
    private Assignment compareInfo;

    public CultureComparer(CultureInfo2 culture) {
        if (culture == null) {
            throw new ArgumentNullException2("culture");
        }
        compareInfo = culture.getCompareInfo();
    }

    @Override
    public int compare(Object x, Object y) {
        // Identical references, including two nulls, compare equal before any null check.
        if (x == y)
            return 0;

        if (x == null)
            return -1;

        if (y == null)
            return 1;

        String sa, sb;
        if (compareInfo != null && (x instanceof String) && (y instanceof String)) {
            sa = (String) x;
            sb = (String) y;
            return compareInfo.compare(sa, sb);
        } else {
            // If x is not Comparable, y.compareTo(x) is used. A ClassCastException from either
            // call, such as comparing a String with an Integer, becomes
            // InvalidOperationException2.
            try {
                if (x instanceof Comparable)
                    return ((Comparable) x).compareTo(y);
                if (y instanceof Comparable)
                    return ((Comparable) y).compareTo(x);
            } catch (ClassCastException ex) {
                throw new InvalidOperationException2("value A is not of the same type as B");
            }
        }
        throw new InvalidOperationException2("At least one object must implement Comparable.");
    }
}
