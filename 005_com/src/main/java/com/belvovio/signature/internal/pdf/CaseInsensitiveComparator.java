/*
 * Works as a raw Comparator, so both arguments must be Strings: any other type throws
 * ClassCastException, and null throws NullPointerException. For example, "b" sorts before "aa",
 * while "ab" and "AB" compare equal.
 */
package com.belvovio.signature.internal.pdf;

import java.util.Comparator;

// Orders strings by length first, then by their upper-cased characters.
final class CaseInsensitiveComparator
        implements Comparator
{
    @Override
    public final int compare(Object x, Object y)
    {
        String a = (String) x;
        String b = (String) y;

        int sign = Adapters.compareInts(a.length(), b.length());
        // From here on both lengths are equal, so the loop scans every character and returns 0
        // when all of them match.
        if (sign != 0) return sign;

        String str1 = a;
        String str2 = b;
        int len = str1.length();
        len = (len < str2.length()) ? len : str2.length();
        int i = 0;
        while (len-- != 0)
        {
            char c1 = StringHelper2.toUpperCase(str1.charAt(i));
            char c2 = StringHelper2.toUpperCase(str2.charAt(i));
            if (c1 != c2)
            {
                return c1 - c2;
            }
            i++;
        }
        return str1.length() - str2.length();
    }
}
