package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.exceptions.ArgumentNullException;

/**
 * Compares by UTF-16 code unit order through String.compareTo, with no culture rules, and
 * optionally ignores case.
 */
final class OrdinalStringComparer extends StringComparer {
    private boolean ignoreCase;

    public OrdinalStringComparer(boolean ignoreCase) {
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
        if (ignoreCase) {
            // A null s1 or s2 throws NullPointerException in either branch.
            return s1.compareToIgnoreCase(s2);
        } else {
            return s1.compareTo(s2);
        }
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
        if (ignoreCase) {
            return compareStrings(obj1, obj2) == 0;
        } else {
            // Case-sensitive equality goes through StringUtil.areEqual rather than a compare
            // result.
            return StringUtil.areEqual(obj1, obj2);
        }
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

        if (ignoreCase) {
            // Hashes the case-folded form so that strings differing only in case hash alike.
            // Folding is per character, as in compareToIgnoreCase, with no locale rules.
            return foldedHash(s);
        } else {
            return s.hashCode();
        }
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
        return compareStrings((String) left, (String) right);
    }

    private static int foldedHash(String s) {
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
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
