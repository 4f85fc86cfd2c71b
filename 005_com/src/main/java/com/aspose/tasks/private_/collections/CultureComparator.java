/*
 * Orders two objects for sorting. Identical references compare as zero, and null sorts before any
 * non-null value. Pairs of strings go through a culture's compare info, and other values fall back
 * to Comparable. Two shared instances are built once, for the default and alternate cultures.
 */
package com.aspose.tasks.private_.collections;

import com.aspose.tasks.private_.calendar.CompareInfo;
import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;

import java.util.Comparator;

public final class CultureComparator implements Comparator {
    public static final CultureComparator cultureDefault;
    public static final CultureComparator cultureAlternate;

    static {
        cultureDefault = new CultureComparator(Culture.getDefault());
        cultureAlternate = new CultureComparator(Culture.getAlternate());
    }

    /**
     * Null only after the private constructor, in which case strings take the Comparable path
     * instead.
     */
    private CompareInfo culture;

    private CultureComparator() {
        this.culture = null;
    }

    public CultureComparator(Culture culture) {
        if (culture == null)
            throw new ArgumentNullException2("culture");

        this.culture = culture.getCompareInfo();
    }

    @Override
    public int compare(Object x, Object y) {
        if (x == y) return 0;
        if (x == null) return -1;
        if (y == null) return 1;

        if (culture != null && (x instanceof String && y instanceof String))
            return culture.compare2((String) x, (String) y);

        // A ClassCastException from compareTo, as when the two values have unrelated types, is
        // rethrown as ArgumentException2.
        try
        {
            if (x instanceof Comparable) {
                return ((Comparable) x).compareTo(y);
            } else if (y instanceof Comparable) {
                return ((Comparable) y).compareTo(x);
            }
        }
        catch (ClassCastException e)
        {
            throw new ArgumentException2("value A is not of the same type as B");
        }
        throw new ArgumentException2("At least one object must implement Comparable.");
    }
}
