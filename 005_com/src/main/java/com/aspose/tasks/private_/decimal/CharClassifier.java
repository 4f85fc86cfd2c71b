/*
 * Classifies single characters by Unicode category and changes their case. getCategory folds
 * Character.getType codes into a numbering from 0 to 29. The is-tests compare against that
 * numbering: letters 0 to 4, decimal digits 8, separators 11 to 13, punctuation 18 to 24 and
 * symbols 25 to 28. The At variants check the string and index first and then test the char at
 * that index. Case changes go either through a Culture's text info or straight through Character.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.calendar.Culture;

public final class CharClassifier {
    public static boolean equalChars(final char a, final char b)
    {
        return a == b;
    }

    /**
     * Works on one UTF-16 unit, so each half of a surrogate pair maps to 16 rather than to the
     * category of the full code point.
     */
    public static int getCategory(final char c)
    {
        return mapCategory(Character.getType(c));
    }
    
    // Translates a Character.getType value into the category numbering used by the methods below.
    private static int mapCategory(final int category) {
        switch (category) {
	        case Character.UPPERCASE_LETTER      : return 0;
	        case Character.LOWERCASE_LETTER      : return 1;
	        case Character.TITLECASE_LETTER      : return 2;
	        case Character.MODIFIER_LETTER       : return 3;
	        case Character.OTHER_LETTER          : return 4;
	        case Character.NON_SPACING_MARK      : return 5;
	        case Character.COMBINING_SPACING_MARK: return 6;
	        case Character.ENCLOSING_MARK        : return 7;
	        case Character.DECIMAL_DIGIT_NUMBER  : return 8;
	        case Character.LETTER_NUMBER         : return 9;
	        case Character.OTHER_NUMBER          : return 10;
	        case Character.SPACE_SEPARATOR       : return 11;
	        case Character.LINE_SEPARATOR        : return 12;
	        case Character.PARAGRAPH_SEPARATOR   : return 13;
	        case Character.CONTROL               : return 14;
	        case Character.FORMAT                : return 15;
	        case Character.PRIVATE_USE           : return 17;
	        case Character.SURROGATE             : return 16;
	        case Character.DASH_PUNCTUATION      : return 19;
	        case Character.START_PUNCTUATION     : return 20;
	        case Character.END_PUNCTUATION       : return 21;
	        case Character.CONNECTOR_PUNCTUATION : return 18;
	        case Character.OTHER_PUNCTUATION     : return 24;
	        case Character.MATH_SYMBOL           : return 25;
	        case Character.CURRENCY_SYMBOL       : return 26;
	        case Character.MODIFIER_SYMBOL       : return 27;
	        case Character.OTHER_SYMBOL          : return 28;
	        case Character.INITIAL_QUOTE_PUNCTUATION : return 22;
	        case Character.FINAL_QUOTE_PUNCTUATION   : return 23;
	        // Any type not listed here falls to 29, which no is-test accepts.
	        default: return 29;
        }
    }

    public static boolean isDigit(final char c)
    {
        // Only decimal digits count; letter numbers (9) and other numbers (10), such as
        // superscript two, are rejected.
        return getCategory(c) == 8;
    }

    public static boolean isHighSurrogate(final char c)
    {
        return (c >= Character.MIN_HIGH_SURROGATE && c <= Character.MAX_HIGH_SURROGATE);
    }

    public static boolean isLetter(final char c)
    {
        // Accepts uppercase, lowercase, titlecase, modifier and other letters, which are
        // categories 0 to 4.
        return getCategory(c) <= 4;
    }

    public static boolean isLetterOrDigit(final char c)
    {
        int characterCategory = getCategory(c);
        return (characterCategory <= 4 || characterCategory == 8);
    }

    public static boolean isLetterOrDigitAt(final String s, final int index)
    {
    	validateIndex(s, index);

        return isLetterOrDigit(s.charAt(index));
    }

    public static boolean isLowerCase(final char c)
    {
        return getCategory(c) == 1;
    }

    public static boolean isLowSurrogate(final char c)
    {
        return (c >= Character.MIN_LOW_SURROGATE && c <= Character.MAX_LOW_SURROGATE);
    }

    public static boolean isPunctuation(final char c)
    {
        int category = getCategory(c);
        return category >= 18 && category <= 24;
    }
    
    public static boolean isPunctuationAt(final String s, final int index)
    {
        validateIndex(s, index);

        return isPunctuation(s.charAt(index));
    }

    public static boolean isSurrogate(final char c)
    {
        // Covers both halves, from the first high surrogate through the last low one.
        return (c >= Character.MIN_HIGH_SURROGATE && c <= Character.MAX_LOW_SURROGATE);
    }
    
    /**
     * Order matters: a low surrogate followed by a high one returns false.
     */
    public static boolean isSurrogatePair(final char s, final char s2)
    {
        if (s >= Character.MIN_HIGH_SURROGATE && s <= Character.MAX_HIGH_SURROGATE) {
            return (s2 >= Character.MIN_LOW_SURROGATE && s2 <= Character.MAX_LOW_SURROGATE);
        }
        return false;
    }
    
    public static boolean isSymbol(final char c)
    {
        int category = getCategory(c);
        return category >= 25 && category <= 28;
    }
    
    public static boolean isSymbolAt(final String s, final int index)
    {
        validateIndex(s, index);
        return isSymbol(s.charAt(index));
    }
    
    public static boolean isWhiteSpace(final char c)
    {
        // Below U+1680 a fixed list decides: space, tab through carriage return (U+0009 to
        // U+000D), U+0085 and U+00A0. For example, U+000B counts even though it is a control
        // character.
        if (c < '\u1680')
        {
            return (c == ' ') || (c >= '\t' && c <= '\r') || c == '\u0085' || c == '\u00a0';
        }
        int category = getCategory(c);
        // Above that, space, line and paragraph separators count, with U+200B excluded.
        return category > 10 && category <= 13 && c != '\u200b';
    }
    
    public static boolean isWhiteSpaceAt(final String s, final int index)
    {
    	validateIndex(s, index);
    	
        return isWhiteSpace(s.charAt(index));
    }

    public static char toLowerCulture(final char c, final Culture culture)
    {
        if (culture == null)
        {
            throw new ArgumentNullException2("culture");
        }
        return culture.getTextInfo().toLowerChar(c);
    }

    public static char toLowerSimple(final char c)
    {
        return Character.toLowerCase(c);
    }
    
    public static String charToString(final char c) {
        return StringHelper.repeatChar(c, 1);
    }
    
    /**
     * Uses the invariant culture's upper-casing, so the result does not depend on the default
     * culture.
     */
    public static char toUpperInvariant(final char c) {
        return toUpperCulture(c, Culture.getInvariantCulture());
    }
    
    public static char toUpperCulture(final char c, final Culture culture)
    {
        if (culture == null) {
            throw new ArgumentNullException2("culture");
        }
        return culture.getTextInfo().toUpperChar(c);
    }
    
    public static char toUpperSimple(final char c)
    {
        return Character.toUpperCase(c);
    }
    
    /**
     * v acts as an out parameter and needs at least one element; on failure it gets
     * Character.MIN_VALUE. For "a" it holds 'a' and the method returns true, while "" or "ab"
     * return false.
     */
    public static boolean tryParseChar(final String s, final char[] v)
    {
        if (s == null || s.length() != 1) {
            v[0] = Character.MIN_VALUE;
            return false;
        }
        v[0] = s.charAt(0);
        return true;
    }

	/**
	 * Throws ArgumentNullException2 for a null string and ArgumentOutOfRangeException2 for an
	 * index outside 0 to length minus one, so the later charAt calls never throw their own
	 * exception.
	 */
	private static void validateIndex(final String s, final int index) {
		if(s == null)
		{
			throw new ArgumentNullException2("s");
		}
		if(index < 0 || index >= s.length())
		{
			throw new ArgumentOutOfRangeException2("The value of index is less than zero, or greater than or equal to the length of s.");
		}
		return;
	}
}
