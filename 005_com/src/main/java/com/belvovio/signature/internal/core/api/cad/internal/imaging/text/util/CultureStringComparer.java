package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.globalization.CompareInfo;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.globalization.DefaultEncoding;

/**
 * Orders and hashes strings through the CompareInfo taken from the culture at construction,
 * optionally ignoring case.
 */
final class CultureStringComparer extends StringComparer {
    private boolean ignoreCase;
    private CompareInfo compareInfo;

    public CultureStringComparer(DefaultEncoding culture, boolean ignoreCase) {
        compareInfo = culture.getCompareInfo();
        this.ignoreCase = ignoreCase;
    }

    /**
     * Returns an integer that indicates whether the first string precedes, follows, or appears
     * in the same position in the sort order as the second string.
     *
     * @param s1 a string object.
     * @param s2 a string object.
     * @return 0 if s1 and s2 are equal; a negative integer if s1 is less than s2;
     * or a positive integer if s1 is greater than s2.
     */
    @Override
    public int compareStrings(String s1, String s2) {
        // The option flag is 1 when case is ignored and 0 otherwise. getSortKey in hashOf receives
        // the same flag, so comparison and hashing use the same case rule.
        return compareInfo.compare(s1, s2, ignoreCase ? 1L : 0L);
    }

    /**
     * Determines whether the two specified object instances are equal.
     *
     * @param obj1 a string object.
     * @param obj2 a string object.
     * @return true if obj1 and obj2 are equal; otherwise, false.
     */
    @Override
    public boolean equalsStrings(String obj1, String obj2) {
        // Equality is a zero culture comparison, not String.equals, so it agrees with
        // compareStrings.
        return compareStrings(obj1, obj2) == 0;
    }

    /**
     * Returns a hash code for the specified string instance.
     *
     * @param s a string for which a hash code is to be returned.
     * @return The hash code for s.
     */
    @Override
    public int hashOf(String s) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }

        // Hashes the culture sort key, not the raw characters, built with the same case flag as
        // compareStrings.
        return compareInfo.getSortKey(s, ignoreCase ? 1L : 0L).hashCode();
    }

    /**
     * Compares two objects of {@link String} type and returns an integer
     * that indicates their relative position in the sort order.
     *
     * @param left  the first string object to compare.
     * @param right the second string object to compare.
     * @return an integer that indicates the relative order
     * of the objects being compared. The return value has these meanings:
     * Less than zero means x is less than y. Zero means x equals y.
     * Greater than zero means x is greater than y.
     */
    @Override
    public int compare(Object left, Object right) {
        // A non-String argument fails the cast with ClassCastException.
        return compareStrings((String) left, (String) right);
    }

    /**
     * Returns a hash code for the specified {@link String} instance for a current
     * {@link StringComparer}.
     *
     * @param obj the object for which a hash code is to be returned.
     * @return A hash code for obj instance for a current {@link StringComparer}.
     */
    @Override
    public int hashCode(Object obj) {
        return hashOf((String) obj);
    }

    /**
     * Determines whether the two specified {@link String} instances are equal for
     * a current {@link StringComparer}.
     *
     * @param left  the first string object to compare.
     * @param right the second string object to compare.
     * @return true if left and right are equal; otherwise, false.
     */
    @Override
    public boolean equals(Object left, Object right) {
        return equalsStrings((String) left, (String) right);
    }
}
