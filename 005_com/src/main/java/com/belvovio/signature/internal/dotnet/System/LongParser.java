/*
 * Parses a long from s, starting at iPos[0], and writes the end position back into iPos[0].
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.shared.platform.runtime.ex.ArgumentNullException;

public class LongParser {
    public static long parseLong(String s, int radix, int style, int[] iPos) {
        if (s == null) throw new ArgumentNullException("s");
        int offset = iPos[0];
        // With style 8192 only the run of digits is parsed: "ab12z" from 2 in radix 10 gives 12
        // and sets iPos to 4. With any other style the rest of s must be a valid number.
        int endPos = style == 8192 ?
                findDigitsEnd(s, radix, offset) : s.length();
        String subStr = s.substring(offset, endPos);
        iPos[0] = endPos;
        return Long.parseLong(subStr, radix);
    }

    private static int findDigitsEnd(String s, int radix, int from) {
        // A minus at from stays in the substring, so "-12x" from 0 gives -12.
        if (from < s.length() && s.charAt(from) == '-')
            from++;
        int to = from;
        while (to < s.length() && Character.digit(s.charAt(to), radix) != -1) {
            to++;
        }
        return to;
    }
}
