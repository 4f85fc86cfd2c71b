package com.aspose.email.internal.text2;

import com.aspose.email.exceptions.ArgumentNullException2;

public class NumberParser {

    /**
     * Parses an integral number from {@code s}.
     *
     * @param s     string to parse
     * @param base  base number to parse
     * @param style 8192 stops at the first non-digit, any other value parses up to the end of the string
     * @param pos   indices position: the method parses starting with {@code pos[0]} position,
     *              and on return contains the position of last parsed char plus one
     * @return  parsed number
     */
    public static long parseLongAt(String s, int base, int style, int[] pos) {
        if (s == null) {
            throw new ArgumentNullException2("s");
        }
        int start = pos[0];
        int end;
        if (style == 8192) {
            // For example, s = "-12ab", base 10, pos[0] = 0 gives end 3, substring "-12", result
            // -12.
            end = findDigitsEnd(s, base, start);
        } else {
            end = s.length();
        }
        String substr = s.substring(start, end);
        // pos[0] is advanced before parsing, so it holds end even if Long.parseLong throws.
        pos[0] = end;
        // Long.parseLong accepts one leading sign; an empty substring throws
        // NumberFormatException.
        return Long.parseLong(substr, base);
    }

    /**
     * Returns the index of the last digit + 1 for {@code valueStr} string starting from {@code pos} position
     */
    private static int findDigitsEnd(String valueStr, int base, int pos) {
        int res = pos;
        // Tests the char at pos for a leading minus sign.
        if (pos < valueStr.length() && valueStr.charAt(pos) == '-') {
            res++;
        }
        while (res < valueStr.length()) {
            int d = Character.digit(valueStr.charAt(res), base);
            if (d != -1) {
                res++;
            } else {
                break;
            }
        }
        return res;
    }
}
