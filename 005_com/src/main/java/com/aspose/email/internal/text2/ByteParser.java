/*
 * Parses a byte by passing the string, the int argument and the FormatProvider straight to
 * ByteNumber.parse.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.array.FormatProvider;
import com.aspose.email.internal.numbers.ByteNumber;

public final class ByteParser {

	public static byte parseByte(String s, int provider, FormatProvider nfi) {
		return ByteNumber.parse(s, provider, nfi);
	}
}
