/*
 * Small string helpers: a test for non-null and non-empty, a prefix test with optional case
 * folding, and a case-insensitive equality test delegated to CaseInsensitiveEquals.
 */
package com.belvovio.signature.internal.support;

import com.belvovio.signature.internal.core.platform.shared.ms.System.StringUtils;

public class StringUtil {

    private final static char[] semicolonChars = new char[]{';'};
    private final static char[] commaChars = new char[]{','};
    private final static char[] hexDigits = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    /**
     * A shared zero-length array that callers can return instead of allocating a new one.
     */
    public final static byte[] emptyBytes = new byte[0];
    
    public static boolean isNotEmpty(String s) {
        // Returns false for both null and "".
        return s != null && s.length() > 0;
    }

    public static boolean startsWith(final String str, final String startsWith, final boolean ignoreCase) {
        String _str = str;
        String _startsWith = startsWith;

        if (ignoreCase) {
            // Both strings are upper-cased before the search, so "abc" matches the prefix "AB".
            _str = StringUtils.toUpper(_str);
            _startsWith = StringUtils.toUpper(_startsWith);
        }
        // A match found at index 0 means the prefix sits at the very start.
        return StringUtils.indexOfString(_str, _startsWith) == 0;
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return CaseInsensitiveEquals.equalsIgnoreCase(a, b);
    }

}
