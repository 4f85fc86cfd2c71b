/*
 * Static helpers that classify and convert single UTF-16 chars. getUnicodeCategory turns
 * Character.getType into a fixed 0–29 numbering through mapCategory, and the predicates isLetter,
 * isDigit, isUpper and the others test those numbers, so renumbering a category changes every
 * predicate that uses it. The surrogate tests use raw code-unit ranges instead of categories. Case
 * conversion goes through a Culture's text info, or through Character for the invariant forms, and
 * the string overloads validate their argument before reading it.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.FormatException2;
import com.belvovio.signature.internal.text.collation.Culture;

public final class CharClass
{
	public static boolean equalsChar(char lhs, char rhs)
	{
		return lhs == rhs;
	}

	/**
	 * Puts the same char in both 16-bit halves of the int, e.g. 'A' (0x41) gives 0x00410041.
	 */
	public static int packChars(char c)
	{
		return c | c << 16;
	}

	public static int getUnicodeCategory(char c)
	{
		return mapCategory(Character.getType(c));
	}

	// Maps java.lang.Character types to .NET UnicodeCategory values
	private static int mapCategory(int type)
	{
		// Each Java type gets one fixed number, and several predicates below depend on these exact
		// values.
		int val = 0;
		switch (type)
		{
		// The five letter categories take 0 to 4 in a row, so isLetter can test with a single
		// comparison.
		case Character.UPPERCASE_LETTER:
			val = 0;
			break;
		case Character.LOWERCASE_LETTER:
			val = 1;
			break;
		case Character.TITLECASE_LETTER:
			val = 2;
			break;
		case Character.MODIFIER_LETTER:
			val = 3;
			break;
		case Character.OTHER_LETTER:
			val = 4;
			break;
		case Character.NON_SPACING_MARK:
			val = 5;
			break;
		case Character.COMBINING_SPACING_MARK:
			val = 6;
			break;
		case Character.ENCLOSING_MARK:
			val = 7;
			break;
		case Character.DECIMAL_DIGIT_NUMBER:
			val = 8;
			break;
		case Character.LETTER_NUMBER:
			val = 9;
			break;
		case Character.OTHER_NUMBER:
			val = 10;
			break;
		case Character.SPACE_SEPARATOR:
			val = 11;
			break;
		case Character.LINE_SEPARATOR:
			val = 12;
			break;
		case Character.PARAGRAPH_SEPARATOR:
			val = 13;
			break;
		case Character.CONTROL:
			val = 14;
			break;
		case Character.FORMAT:
			val = 15;
			break;
		case Character.SURROGATE:
			val = 16;
			break;
		case Character.PRIVATE_USE:
			val = 17;
			break;
		case Character.CONNECTOR_PUNCTUATION:
			val = 18;
			break;
		case Character.DASH_PUNCTUATION:
			val = 19;
			break;
		case Character.START_PUNCTUATION:
			val = 20;
			break;
		case Character.END_PUNCTUATION:
			val = 21;
			break;
		case Character.INITIAL_QUOTE_PUNCTUATION:
			val = 22;
			break;
		case Character.FINAL_QUOTE_PUNCTUATION:
			val = 23;
			break;
		case Character.OTHER_PUNCTUATION:
			val = 24;
			break;
		case Character.MATH_SYMBOL:
			val = 25;
			break;
		case Character.CURRENCY_SYMBOL:
			val = 26;
			break;
		case Character.MODIFIER_SYMBOL:
			val = 27;
			break;
		case Character.OTHER_SYMBOL:
			val = 28;
			break;
		// Types not listed above, such as Character.UNASSIGNED, all land on 29.
		default:
			val = 29;
			break;
		}
		return val;
	}

	public static boolean isControl(char c)
	{
		return getUnicodeCategory(c) == 14;
	}

	public static boolean isDigit(char c)
	{
		return getUnicodeCategory(c) == 8;
	}

	public static boolean isHighSurrogate(char c)
	{
		return (c >= '\uD800' && c <= '\uDBFF');
	}

	public static boolean isLetter(char c)
	{
		int n = getUnicodeCategory(c);
		// 0 to 4 covers uppercase, lowercase, titlecase, modifier and other letters, and nothing
		// else.
		return (n <= 4);
	}

	public static boolean isLetterOrDigit(char c)
	{
		int n = getUnicodeCategory(c);
		return (n <= 4 || n == 8);
	}

	public static boolean isLower(char c)
	{
		return getUnicodeCategory(c) == 1;
	}

	public static boolean isLowSurrogate(char c)
	{
		return c >= '\uDC00' && c <= '\uDFFF';
	}

	public static boolean isSurrogate(char c)
	{
		return (c >= '\uD800' && c <= '\uDFFF');
	}

	public static boolean isSurrogatePair(char c1, char c2)
	{
		if (c1 >= '\uD800' && c1 <= '\uDBFF')
		{
			if (c2 >= '\uDC00' && c2 <= '\uDFFF')
			{
				return true;
			}
		}
		return false;
	}

	public static boolean isUpper(char c)
	{
		return getUnicodeCategory(c) == 0;
	}

	public static boolean isWhiteSpace(char c)
	{
		// Below U+1680 only these characters are white space; above it the space,
		// line and paragraph separators are, except the zero width space.
		if (c < 0x1680)
		{
			// The range 0x09 to 0x0D covers tab, line feed, vertical tab, form feed and carriage
			// return.
			return c == (char) 0x20 || (c <= (char) 0x0D && c >= (char) 0x09) || c == (char) 0x85 || c == (char) 0xA0;
		}
		else
		{
			int n = getUnicodeCategory(c);
			// Categories 11, 12 and 13 are space, line and paragraph separators, e.g. U+2028 maps
			// to 12 and counts as white space.
			return n > 10 && n <= 13 && c != 0x200B;
		}
	}

	public static boolean isWhiteSpaceAt(String s, int index)
	{
		// A null string or an out-of-range index raises this library's exceptions before charAt is
		// reached.
		checkIndex(s, index);
		return isWhiteSpace(s.charAt(index));
	}

	public static char toSingleChar(String s)
	{
		if (s == null)
		{
			throw new ArgumentNullException2("s");
		}
		// An empty string fails here as well, with the same message.
		if (s.length() != 1)
		{
			throw new FormatException2("s contains more than one character.");
		}
		return s.charAt(0);
	}

	public static char toLowerCulture(char ch, Culture culture)
	{
		if (culture == null)
		{
			throw new ArgumentNullException2("culture");
		}
		// A null culture is rejected before any conversion.
		return culture.getTextInfo().toLower(ch);
	}

	public static char toLowerInvariant(char c)
	{
		// The result uses Character's rules and does not depend on any culture setting.
		return Character.toLowerCase(c);
	}

	public static String toStringChar(char c)
	{
		// Builds a one-character string from the char.
		return StringUtils.repeat(c, 1);
	}

	public static String formatChar(char c, FormatProvider format)
	{
		// The provider is not used, so the result is the same as toStringChar.
		return CharClass.toStringChar(c);
	}

	public static char toUpperCurrent(char ch)
	{
		// Uses whatever Culture.getCurrent returns at the time of the call.
		return toUpperCulture(ch, Culture.getCurrent());
	}

	public static char toUpperCulture(char ch, Culture culture)
	{
		if (culture == null)
		{
			throw new ArgumentNullException2("culture");
		}
		return culture.getTextInfo().toUpper(ch);
	}

	public static char toUpperInvariant(char ch)
	{
		return Character.toUpperCase(ch);
	}

	private static void checkIndex(String s, int index)
	{
		if (s == null)
		{
			throw new ArgumentNullException2("s");
		}
		// Valid indexes run from 0 to length minus 1, so an empty string rejects every index.
		if (index < 0 || index >= s.length())
		{
			throw new ArgumentOutOfRangeException2(
					"The value of index is less than zero, or greater than or equal to the length of s.");
		}
	}
}
