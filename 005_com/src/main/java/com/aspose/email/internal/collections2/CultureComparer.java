/*
 * Comparator that orders strings by a culture's CompareInfo and falls back to Comparable for other
 * values, with null ordered before any non-null value. Two shared instances are built from the
 * current and invariant cultures when the class loads.
 */
package com.aspose.email.internal.collections2;

import com.aspose.email.exceptions.ArgumentException2;
import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.internal.text.CalendarProvider;
import com.aspose.email.internal.text.CompareInfo;

import java.util.Comparator;

public final class CultureComparer implements Comparator {
    public static final CultureComparer CURRENT_CULTURE = new CultureComparer(CalendarProvider.getCurrentCulture());
    public static final CultureComparer INVARIANT = new CultureComparer(CalendarProvider.getInvariantCulture());

    private CompareInfo compareInfo = null;

    private CultureComparer() {
    }

    public CultureComparer(CalendarProvider culture) {
        if (culture == null) {
            throw new ArgumentNullException2("culture");
        }
        this.compareInfo = culture.getCompareInfo();
    }

    @Override
    public int compare(Object x, Object y) {
        // Identical references, including two nulls, compare equal before the null checks run.
        if (x == y) {
            return 0;
        }

        if (x == null) {
            return -1;
        }

        if (y == null) {
            return +1;
        }

        if (compareInfo != null && x instanceof String && y instanceof String) {
            return compareInfo.compare((String) x, (String) y);
        }

        // A ClassCastException from either compareTo call, e.g. an Integer compared with a String,
        // is rethrown as ArgumentException2.
        try {
            if (x instanceof Comparable) {
                return ((Comparable) x).compareTo(y);
            }

            if (y instanceof Comparable) {
                return ((Comparable) y).compareTo(x);
            }
        } catch (ClassCastException e) {
            throw new ArgumentException2("value A is not of the same type as B");
        }

        throw new ArgumentException2("At least one object must implement Comparable.");
    }
}
