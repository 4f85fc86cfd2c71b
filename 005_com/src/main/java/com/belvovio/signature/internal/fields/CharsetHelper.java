/*
 * Chooses between two shared encodings by a flag, and sizes strings with room for one terminator.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.foundation.Encoding;

final class CharsetHelper
{
	private final static Encoding unicodeCharset = Encoding.getUnicode();
	private final static Encoding ansiCharset = Encoding.getEncoding(1252);

	final static Encoding getCharset(boolean isUnicode)
	{
		return isUnicode ? unicodeCharset : ansiCharset;
	}

	final static int getUnicodeSize(String value)
	{
		// "ab" gives (2+1)<<1 = 6, twice the character count plus one.
		return (value.length() + 1) << 1;
	}

	final static int getAnsiLength(String value)
	{
		return value.length() + 1;
	}
}
