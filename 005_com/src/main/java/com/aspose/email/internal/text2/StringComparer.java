/*
 * Base for string comparers that act as both java.util.Comparator and EqualityComparer, bridging
 * the Object-based methods to three abstract string methods by casting to String. Four shared
 * instances are created when the class loads: culture-aware ones from CultureComparer with the
 * current CalendarProvider, and ordinal ones from CaseAwareComparer. Only the two ignore-case
 * instances have public getters here.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.array.collections.generic.EqualityComparer;
import com.aspose.email.internal.text.CalendarProvider;

import java.util.Comparator;

public abstract class StringComparer implements EqualityComparer, Comparator {

    static StringComparer cultureIgnoreCase = new CultureComparer(CalendarProvider.getCurrent(), true);

    static StringComparer culture = new CultureComparer(CalendarProvider.getCurrent(), false);

    static StringComparer ordinalIgnoreCase = new CaseAwareComparer(true);

    static StringComparer ordinal = new CaseAwareComparer(false);

    protected StringComparer() {
    }

    public static StringComparer getCultureIgnoreCase() {
        return cultureIgnoreCase;
    }

    public static StringComparer getOrdinalIgnoreCase() {
        return ordinalIgnoreCase;
    }

    public abstract int compareStrings(String strA, String strB);

    public abstract boolean equalsStrings(String strA, String strB);

    public abstract int hashString(String s);

    @Override
    public int compare(Object x, Object y) {
        // A non-String argument throws ClassCastException.
        return compareStrings((String) x, (String) y);

    }

    @Override
    public int hashCode(Object obj) {
        return hashString((String) obj);

    }

    @Override
    public boolean equals(Object x, Object y) {
        return equalsStrings((String) x, (String) y);

    }
}
