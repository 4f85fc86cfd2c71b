package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.exceptions.ArgumentOutOfRangeException;

/**
 * Provides static methods for unicode character.
 */
public final class CharUtils {
    /**
     * Returns the category of a specified {@link Character} object.
     *
     * @param c
     *            a character object.
     * @return
     *            one of the category values that
     *            indicates the category of c.
     */
    public static int getCategory(char c) {
        // The Character.getType value is renumbered. The range checks in this class (0-4, 18-24,
        // 25-28, 11-13) apply to the renumbered value, not the raw getType value.
        return mapCategory(Character.getType(c));
    }
    // Maps a Java character type to the category numbering used by this class.
    private static int mapCategory(int value) {
        // Most getType values drop by one, but some are reordered: 7 and 8 become 7 and 6, 18 and
        // 19 become 17 and 16, 20 to 23 become 19, 20, 21 and 18, and 29 and 30 become 22 and 23.
        // Values 24 to 28 stay the same. Anything not listed, including 0 and 17, becomes 29.
        // Changing one case shifts every range check that depends on it.
        switch (value) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 7;
            case 8:
                return 6;
            case 9:
                return 8;
            case 10:
                return 9;
            case 11:
                return 10;
            case 12:
                return 11;
            case 13:
                return 12;
            case 14:
                return 13;
            case 15:
                return 14;
            case 16:
                return 15;
            case 18:
                return 17;
            case 19:
                return 16;
            case 20:
                return 19;
            case 21:
                return 20;
            case 22:
                return 21;
            case 23:
                return 18;
            case 24:
                return 24;
            case 25:
                return 25;
            case 26:
                return 26;
            case 27:
                return 27;
            case 28:
                return 28;
            case 29:
                return 22;
            case 30:
                return 23;
            default:
                return 29;
        }
    }

    /**
     * Indicates whether the specified {@link Character} object is a decimal digit.
     *
     * @param c
     *            Character object.
     * @return
     *            true if the value of the c parameter is a decimal digit; otherwise, false.
     */
    public static boolean isDecimalDigit(char c) {
        // Character.isDigit accepts every Unicode decimal digit, not only '0' to '9'.
        return Character.isDigit(c);
    }

    /**
     * Indicates whether the specified {@link Character} object has the surrogate code unit
     * for the high surrogate of a surrogate pair.
     *
     * @param c
     * Character object.
     * @return
     * true if the value of the c parameter is a high surrogate;
     * otherwise, false.
     */
    public static boolean isHighSurrogate(char c) {
        return c >= Character.MIN_HIGH_SURROGATE && c <= Character.MAX_HIGH_SURROGATE;
    }

    /**
     * Indicates whether the specified {@link Character} object is a letter or a decimal digit.
     *
     * @param c
     * Character object.
     * @return
     * true if the value of the c parameter is a letter or decimal digit; otherwise, false.
     */
    public static boolean isLetterOrDigit(char c) {
        int uc = getCategory(c);
        // Renumbered categories 0 to 4, plus 8, which comes from getType 9.
        return uc <= 4 || uc == 8;
    }

    /**
     * Indicates whether the character at the specified position in a specified {@link String}
     * object is a letter or a decimal digit.
     *
     * @param s
     * A String object.
     * @param index
     * The position of the {@link Character} object to evaluate in s.
     * @return
     * true if the character at index in s is a letter or decimal digit; otherwise, false.
     */
    public static boolean isLetterOrDigitAt(String s, int index) {
        checkIndex(s, index);
        return isLetterOrDigit(s.charAt(index));
    }

    /**
     * Indicates whether the specified {@link Character} object is a lowercase letter.
     *
     * @param c
     * Character object.
     * @return
     * true if the value of the c parameter is a lowercase letter; otherwise, false.
     */
    public static boolean isLowerCase(char c) {
        // Renumbered category 1 comes from getType 2.
        return getCategory(c) == 1;
    }

    /**
     * Indicates whether the specified {@link Character} object has the surrogate code unit
     * for the low surrogate of a surrogate pair.
     *
     * @param c
     * Character object.
     * @return
     * true if the value of the c parameter is a low surrogate;
     * otherwise, false.
     */
    public static boolean isLowSurrogate(char c) {
        return c >= Character.MIN_LOW_SURROGATE && c <= Character.MAX_LOW_SURROGATE;
    }

    /**
     * Indicates whether the specified {@link Character} object is a punctuation mark.
     *
     *  @param c
     * Character object.
     * @return
     * true if the value of the c parameter is a punctuation mark; otherwise, false.
     */
    public static boolean isPunctuation(char c) {
        int uc = getCategory(c);
        // Renumbered 18 to 24, which come from getType 20 to 24, 29 and 30.
        return uc >= 18 && uc <= 24;
    }

    /**
     * Indicates whether the character at the specified position in a specified {@link String}
     * object is a punctuation mark.
     *
     *  @param s
     * A String.
     * @param index
     * The position of the {@link Character} to evaluate.
     * @return
     * true if the value of the character at index in s is a punctuation mark;
     * otherwise, false.
     */
    public static boolean isPunctuationAt(String s, int index) {
        checkIndex(s, index);
        return isPunctuation(s.charAt(index));
    }

    /**
     * Indicates whether the specified {@link Character} object is a surrogate code unit.
     *
     *  @param c
     * Character object.
     * @return
     * true if the value of the c parameter is a high or low surrogate;
     * otherwise, false.
     */
    public static boolean isSurrogate(char c) {
        // One range test works because the high surrogate block U+D800-U+DBFF directly precedes
        // the low block U+DC00-U+DFFF.
        return c >= Character.MIN_HIGH_SURROGATE && c <= Character.MAX_LOW_SURROGATE;
    }

    /**
     * Indicates whether the two specified {@link Character} objects form a surrogate pair.
     *
     * @param highSurrogate
     * The character high surrogate.
     * @param lowSurrogate
     * The symbol low surrogate.
     * @return
     * true if highSurrogate is a high surrogate and lowSurrogate is a
     * low surrogate; otherwise, false.
     */
    public static boolean isSurrogatePair(char highSurrogate, char lowSurrogate) {
        // Argument order matters: a low surrogate followed by a high surrogate is not a pair.
        if (!isHighSurrogate(highSurrogate)) {
            return false;
        }
        return isLowSurrogate(lowSurrogate);
    }

    /**
     * Indicates whether the specified {@link Character} object is a symbol character.
     *
     * @param c
     * Character object.
     * @return
     * true if the value of the c parameter is a symbol character; otherwise, false.
     */
    public static boolean isSymbol(char c) {
        int uc = getCategory(c);
        // Renumbered 25 to 28 come unchanged from getType 25 to 28.
        return uc >= 25 && uc <= 28;
    }

    /**
     * Indicates whether the character at the specified position in a specified {@link String}
     * object is a symbol character.
     *
     * @param s
     * A String object.
     * @param index
     * The position of the {@link Character} to evaluate.
     * @return
     * true if the value of the character at index in s is a symbol character;
     * otherwise, false.
     */
    public static boolean isSymbolAt(String s, int index) {
        checkIndex(s, index);
        return isSymbol(s.charAt(index));
    }

    /**
     * Indicates whether the specified {@link Character} object is categorized as white space.
     *
     * @param c
     * Character object.
     * @return
     * true if the value of the c parameter is a white-space character;
     * otherwise, false.
     */
    public static boolean isWhitespace(char c) {
        // Below U+1680 the category lookup is skipped. Only space, U+0009 through U+000D, U+0085
        // and U+00A0 count.
        if (c < 0x1680) {
            return (c == ' ') || (c >= 0x0009 && c <= 0x000D) || (c == 0x0085) || (c == 0x00A0);
        }

        // From U+1680 up, renumbered categories 11 to 13 (getType 12 to 14) count, except U+200B.
        return (getCategory(c) > 10) &&
                (getCategory(c) <= 13) &&
                (c != 0x200B);
    }

    /**
     * Indicates whether the character at the specified position in a specified {@link String}
     * object is categorized as white space.
     *
     * @param s
     * A String object.
     * @param index
     * The position of the {@link Character} to evaluate.
     * @return
     * true if the value of the character at index in s is a white-space character;
     * otherwise, false.
     */
    public static boolean isWhitespaceAt(String s, int index) {
        checkIndex(s, index);
        return isWhitespace(s.charAt(index));
    }

    /**
     * Returns a string that represents the specified Unicode character.
     *
     * @param c
     * A character.
     * @return
     * A string that consists of the character specified by the c parameter.
     */
    public static String toText(char c) {
        return StringUtil.repeat(c, 1);
    }

    /**
     * Shared by the *At methods. A null s, or an index outside 0..length-1, throws here before
     * charAt runs, so callers get these exceptions instead of StringIndexOutOfBoundsException.
     */
    private static void checkIndex(String s, int index) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        if (index < 0 || index >= s.length()) {
            throw new ArgumentOutOfRangeException("The value of index is less than zero, " +
                    "or greater than or equal to the length of s.");
        }
    }
}
