/*
 * Static character helpers that classify chars by a numeric category, obtained by remapping
 * Character.getType into a fixed 0 to 29 numbering, and build letter, digit, control and
 * whitespace tests on those numbers. Surrogate tests compare against the UTF-16 range constants
 * directly. The string-index variants check the index before reading. Lower-casing goes through a
 * culture's TextInfo, while upper-casing uses Character.toUpperCase.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.internal.text.CalendarProvider;

public final class CharUtil {

    public static boolean equalsChar(char c1, char c2) {
        return c1 == c2;
    }

    public static int getCategory(char c1) {
        return mapCategory(Character.getType(c1));
    }

    // maps Character.getType values to the category numbers used by this class
    private static int mapCategory(int category) {
        // Letters map to 0 to 4, marks to 5 to 7, numbers to 8 to 10 and separators to 11 to 13.
        // Then come control, format, surrogate and private use, punctuation at 18 to 24 and
        // symbols at 25 to 28. Anything unlisted, such as an unassigned char, gets 29. For example
        // 'A' maps from UPPERCASE_LETTER to 0. The mark and surrogate orders differ from the order
        // of the getType cases.
        switch (category) {
            case Character.UPPERCASE_LETTER:
                return 0;
            case Character.LOWERCASE_LETTER:
                return 1;
            case Character.TITLECASE_LETTER:
                return 2;
            case Character.MODIFIER_LETTER:
                return 3;
            case Character.OTHER_LETTER:
                return 4;
            case Character.NON_SPACING_MARK:
                return 5;
            case Character.ENCLOSING_MARK:
                return 7;
            case Character.COMBINING_SPACING_MARK:
                return 6;
            case Character.DECIMAL_DIGIT_NUMBER:
                return 8;
            case Character.LETTER_NUMBER:
                return 9;
            case Character.OTHER_NUMBER:
                return 10;
            case Character.SPACE_SEPARATOR:
                return 11;
            case Character.LINE_SEPARATOR:
                return 12;
            case Character.PARAGRAPH_SEPARATOR:
                return 13;
            case Character.CONTROL:
                return 14;
            case Character.FORMAT:
                return 15;
            case Character.PRIVATE_USE:
                return 17;
            case Character.SURROGATE:
                return 16;
            case Character.DASH_PUNCTUATION:
                return 19;
            case Character.START_PUNCTUATION:
                return 20;
            case Character.END_PUNCTUATION:
                return 21;
            case Character.CONNECTOR_PUNCTUATION:
                return 18;
            case Character.OTHER_PUNCTUATION:
                return 24;
            case Character.MATH_SYMBOL:
                return 25;
            case Character.CURRENCY_SYMBOL:
                return 26;
            case Character.MODIFIER_SYMBOL:
                return 27;
            case Character.OTHER_SYMBOL:
                return 28;
            case Character.INITIAL_QUOTE_PUNCTUATION:
                return 22;
            case Character.FINAL_QUOTE_PUNCTUATION:
                return 23;
            default:
                return 29;
        }
    }

    public static int getCategoryAt(String s, int index) {
        checkIndex(s, index);
        // Chars up to 255 are classified on their own. Others go through codePointAt, so a high
        // surrogate followed by a low surrogate is classified as the whole supplementary code
        // point rather than as 16.
        if (isLatin1(s.charAt(index))) {
            return getCategory(s.charAt(index));
        } else {
            return mapCategory(Character.getType(Character.codePointAt(s, index)));
        }
    }

    public static boolean isControl(char c1) {
        // 14: control
        return getCategory(c1) == 14;
    }

    public static boolean isDecimalDigit(char c1) {
        // 8: decimal digit number
        return getCategory(c1) == 8;
    }

    public static boolean isDecimalDigitAt(String s, int index) {
        return getCategoryAt(s, index) == 8;
    }

    public static boolean isHighSurrogate(char c1) {
        return c1 >= Character.MIN_HIGH_SURROGATE && c1 <= Character.MAX_HIGH_SURROGATE;
    }

    private static boolean isLatin1(char c1) {
        return c1 <= 255;
    }

    public static boolean isLetter(char c1) {
        // 0..4: the letter categories
        return getCategory(c1) <= 4;
    }

    public static boolean isLetterOrDigit(char c1) {
        int category = getCategory(c1);
        // Letter numbers (9) and other numbers (10) do not count as digits here.
        return category <= 4 || category == 8;
    }

    public static boolean isLowerCase(char c1) {
        // 1: lowercase letter
        return getCategory(c1) == 1;
    }

    public static boolean isLowSurrogate(char c1) {
        return c1 >= Character.MIN_LOW_SURROGATE && c1 <= Character.MAX_LOW_SURROGATE;
    }

    public static boolean isSurrogate(char c1) {
        // One range covers both halves because the high-surrogate block sits directly below the
        // low-surrogate block in UTF-16.
        return c1 >= Character.MIN_HIGH_SURROGATE && c1 <= Character.MAX_LOW_SURROGATE;
    }

    public static boolean isSurrogatePair(char c1, char c2) {
        if (c1 >= Character.MIN_HIGH_SURROGATE && c1 <= Character.MAX_HIGH_SURROGATE) {
            return c2 >= Character.MIN_LOW_SURROGATE && c2 <= Character.MAX_LOW_SURROGATE;
        }
        return false;
    }

    public static boolean isWhiteSpace(char c1) {
        // Below U+1680 whitespace is a fixed list: space, 0x09 to 0x0D, U+0085 and U+00A0. From
        // U+1680 up, categories 11 to 13 count, with U+200B excluded; e.g. U+2028 maps to 12 and
        // is whitespace.
        if (c1 < 0x1680) {
            return c1 == 0x20 || c1 >= 0x09 && c1 <= 0x0D || c1 == 0x85 || c1 == 0xA0;
        } else {
            int category = getCategory(c1);
            // 11..13: space, line and paragraph separators
            return category > 10
                    && category <= 13
                    && c1 != 0x200B;
        }
    }

    public static boolean isWhiteSpaceAt(String s, int index) {
        checkIndex(s, index);
        return isWhiteSpace(s.charAt(index));
    }

    public static String toCharString(char c1) {
        return StringUtil.repeatChar(c1, 1);
    }

    public static char toLowerCurrent(char c1) {
        return toLowerCulture(c1, CalendarProvider.getCurrentCulture());
    }

    /**
     * Unlike toUpperCase, the result depends on the culture's TextInfo, and toLowerCurrent looks
     * up the current culture on each call.
     */
    public static char toLowerCulture(char c1, CalendarProvider culture) {
        if (culture == null) {
            throw new ArgumentNullException2("culture");
        }
        return culture.getTextInfo().toLower(c1);
    }

    public static char toUpperCase(char c1) {
        return Character.toUpperCase(c1);
    }

    /**
     * Rejects a null string or an index outside 0 to length-1, so charAt and codePointAt are never
     * given an out-of-range index.
     */
    private static void checkIndex(String s, int index) {
        if (s == null) {
            throw new ArgumentNullException2("s");
        }

        if (index < 0 || index >= s.length()) {
            throw new ArgumentOutOfRangeException2("The value of index is less than zero, or greater than or equal to the length of s.");
        }
    }
}
