package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.convert.collections.generic.BigDecimal2;
import com.belvovio.signature.internal.compat.dotnet.ms.convert.globalization.CultureInfo2;

import java.util.Comparator;

/**
 * Implements Comparator too, so instances can go straight into Java sorts and sorted collections;
 * compare, equals and hashCode must agree.
 */
public abstract class StringComparer implements BigDecimal2<String>,
        Comparator<String> {
    // Summary:
    // Initializes a new instance of StringComparer.
    protected StringComparer() {
    }

    /**
     * These instances are built once when the class loads, using the culture current at that
     * moment; later culture changes do not affect them.
     */
    static StringComparer cultureIgnoreCase = new CompositeGlyph(
            CultureInfo2.getCurrentCulture(), true);

    static StringComparer culture = new CompositeGlyph(
            CultureInfo2.getCurrentCulture(), false);

    static StringComparer ordinalIgnoreCase = new CaseAwareStringComparer(true);

    static StringComparer ordinal = new CaseAwareStringComparer(false);

    // Summary:
    // Gets a StringComparer object that performs a case-insensitive string comparison
    // using the invariant culture.
    // Returns:
    // A new StringComparer object that performs a case-insensitive comparison
    // using the invariant culture.
    public static StringComparer getInvariantCultureIgnoreCase() {
        // Builds a fresh comparer on every call, unlike getOrdinalIgnoreCase.
        return new CompositeGlyph(CultureInfo2.getInvariantCulture(), true);
    }

    // Summary:
    // Gets a StringComparer object that performs case-insensitive ordinal string
    // comparisons.
    // Returns:
    // A StringComparer object that performs a case-insensitive ordinal
    // comparison.
    public static StringComparer getOrdinalIgnoreCase() {
        // Returns the same shared instance every time, so comparers must hold no per-caller state.
        return ordinalIgnoreCase;
    }

    // Summary:
    // When overridden in a derived class, compares two strings.
    // Parameters:
    // x:
    // The first string to compare.
    //
    // y:
    // The second string to compare.
    //
    // Returns:
    // A signed integer that indicates the relative values of x and y, as shown
    // in the following table. Value Meaning Less than zeroxis less than y.Zerox
    // equals y.Greater than zerox is greater than y.
    @Override
    public abstract int compare(String x, String y);
    // Summary:
    // When overridden in a derived class, determines whether two strings are equal.
    // Parameters:
    // x:
    // The first string to compare.
    //
    // y:
    // The second string to compare.
    //
    // Returns:
    // true if the specified strings are equal; otherwise, false.
    @Override
    public abstract boolean equals(String x, String y);
    // Summary:
    // When overridden in a derived class, gets the hash code for the specified
    // string.
    // Parameters:
    // obj:
    // The string for which to get a hash code.
    //
    // Returns:
    // A 32-bit signed hash code calculated for the string.

    @Override
    public abstract int hashCode(String obj);

}
