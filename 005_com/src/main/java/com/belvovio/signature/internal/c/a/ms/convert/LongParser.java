package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * LongParser allows parsing operations with strings containing
 * int64 format.
 */
public class LongParser {

    /**
     * Returns a 64-bit signed integer converted from the substring of a
     * specified string.
     * 
     * @param str
     *            A string that contains a substring consisting of the text
     *            representation of the 64-bit signed integer.
     * @param digitSetLength
     *            The radix used for parsing.
     * @param charSequenceSize
     *            Style flags; when 8192, parsing stops at the first character
     *            that is not a digit, otherwise the rest of the string is parsed.
     * @param returnIndex
     *            On input, the start index of the substring; on output, the
     *            index after the parsed substring.
     * @return A 64-bit signed integer converted from the substring in str.
     * @throws ArgumentNullException2
     *             If str is null.
     */
    public static long stringToLong(String str, int digitSetLength, int charSequenceSize, int[] returnIndex) {
        if (str == null)
            throw new ArgumentNullException2("s");

        int from = returnIndex[0];
        int to;
        // Style 8192 parses only the leading digit run and leaves the rest; any other style parses
        // to the end of the string.
        if (charSequenceSize == 8192)
            to = findDigitsEnd(str, digitSetLength, from);
        else to = str.length();
        String temp = str.substring(from, to);
        // The index advances before parsing, so it has moved even when parseLong throws.
        returnIndex[0] = to;
        // Example: "42;7", radix 10, style 8192, index 0 returns 42 and sets the index to 2. An
        // empty substring throws NumberFormatException.
        return Long.parseLong(temp, digitSetLength);
    }

    private static int findDigitsEnd(String str, int digitSetLength, int from) {
        int to = from;
        if (from < str.length() && str.charAt(from) == '-')
            to += 1;
        // Stops at the first character that is not a digit in the radix, or at the end of the
        // string.
        while (to < str.length() && Character.digit(str.charAt(to), digitSetLength) != -1) {
            to++;
        }
        return to;
    }
}
