package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.core.porting.dotnet.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.text.collation.CompareInfo;
import com.belvovio.signature.internal.text.collation.Culture;

/**
 * Provides equality- and order-comparision for string values, taking culture
 * information into account.
 */
final class CultureStringComparer extends StringComparerBase {

    /**
     * Gets whether the comparer ignores case differences in the strings it compares.
     */
    private boolean ignoreCase;
    private CompareInfo compareInfo;

    /**
     * Initializes CultureStringComparer object with specified culture and case-sensitivity.
     *
     * @param culture    Culture to use for comparisions.
     * @param ignoreCase Whether comparer should be case-insensitive.
     */
    public CultureStringComparer(Culture culture, boolean ignoreCase) {
        // culture must be non-null. Its compare info is read once here and kept.
        compareInfo = culture.getCompareInfo();
        this.ignoreCase = ignoreCase;
    }

    /**
     * Indicates whether two specified String objects are equal, applying the culture and case sensitivity
     * specified at instance creation.
     *
     * @param string1 First string to compare.
     * @param string2 Second string to compare.
     * @return true if string1 and string2 are equal.
     */
    @Override
    public boolean equalsStrings(String string1, String string2)
    {
        // Equality is a compare result of 0, so it always agrees with compareStrings.
        return compareStrings(string1, string2) == 0;
    }

    /**
     * Compares two specified String objects and indicates whether the first string is less than, equal to, or
     * greater than the second string, applying the culture and case sensitivity specified at instance
     * creation.
     *
     * @param string1 First string to compare.
     * @param string2 Second string to compare.
     * @return Value indicating lexical relationship between the two comparands. The return value is less
     * than zero if string1 is less than string2; zero if string1 equals string2; greater than zero if string1 is
     * greater than string2.
     */
    @Override
    public int compareStrings(String string1, String string2)
    {
        // Options are 1 when case is ignored and 0 otherwise. hashString builds the same options,
        // so hashing matches this comparison.
        long options = ignoreCase
                ? 1L
                : 0L;
        return compareInfo.compareWithOptions(string1, string2, options);
    }

    @Override
    public int hashString(String string)
    {
        // Null is rejected here with ArgumentNullException, while compareStrings passes null on to
        // CompareInfo.
        if (string == null)
            throw new ArgumentNullException("s");
        long options = ignoreCase
                ? 1L
                : 0L;
        // Hashes the culture sort key rather than the raw string, with the same options as
        // compareStrings.
        return compareInfo.getSortKey(string, options).hashCode();
    }

    @Override
    public int compare(Object object1, Object object2) {
        // Both arguments must be strings; any other type throws ClassCastException.
        return compareStrings((String) object1, (String) object2);
    }

    @Override
    public int hashCodeT(Object object) {
        return hashString((String) object);
    }

    @Override
    public boolean equalsT(Object s, Object y) {
        return equalsStrings((String) s, (String) y);
    }
}
