/*
 * Replaces ASCII digits in a string with characters from one of two ten-entry tables.
 * getScriptFlags reduces a mode, a flag and a language value to script bits, and those bits choose
 * the table.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class DigitConverter {
    private static char[] arabicIndicDigits = new char[]{1632, 1633, 1634, 1635, 1636, 1637, 1638, 1639, 1640, 1641};
    private static char[] extendedArabicDigits = new char[]{1776, 1777, 1778, 1779, 1780, 1781, 1782, 1783, 1784, 1785};

    /**
     * True when bit 2 or bit 4 is set; bit 8 alone gives false here, even though convertDigits
     * would still map it.
     */
    static boolean hasDigitScript(int valueInt, boolean z, int valueInt2) {
        return (getScriptFlags(valueInt, z, valueInt2) & 6) != 0;
    }

    /**
     * Non-digits are copied unchanged. For each digit, bit 4 or bit 8 selects
     * extendedArabicDigits; otherwise bit 2 selects arabicIndicDigits. With none of these bits
     * set, the method throws, but only once a digit is met, so a string without digits passes
     * through. Example: with flags 2, "a7" becomes "a" followed by arabicIndicDigits[7].
     */
    static String convertDigits(String str, int valueInt, boolean z, int valueInt2) {
        char c;
        int scriptFlags = getScriptFlags(valueInt, z, valueInt2);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (!Adapters.isDigit(str.charAt(i)))
                c = str.charAt(i);
            else {
                char charAt = str.charAt(i);
                char[] digits;
                if ((scriptFlags & 12) == 0) {
                    if ((scriptFlags & 2) != 0) {
                        digits = arabicIndicDigits;
                    } else
                        throw new IllegalArgumentException("Unknown script");
                } else {
                    digits = extendedArabicDigits;
                }
                // Only ASCII digits are substituted; other digits are kept as they are.
                c = charAt >= '0' && charAt <= '9' ? digits[charAt - '0'] : charAt;
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Mode 0 gives 0. Modes 1 and 2 give 2 and 4, unless Adapters.isLanguage matches the language
     * against 13. Mode 3 defers to ShapeUtils only when z is true. Every other case gives 0.
     */
    private static int getScriptFlags(int valueInt, boolean z, int valueInt2) {
        if (valueInt == 0)
            return 0;
        if (valueInt == 1 && !Adapters.isLanguage(valueInt2, 13))
            return 2;
        if (valueInt == 2 && !Adapters.isLanguage(valueInt2, 13))
            return 4;
        if (valueInt == 3 && z)
            return ShapeUtils.getDigitScriptFlags(valueInt2);
        return 0;
    }
}
