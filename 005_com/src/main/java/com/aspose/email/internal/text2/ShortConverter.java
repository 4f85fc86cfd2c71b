/*
 * Static short parsing and formatting, passed straight on to ShortNumber.parse and
 * NumberFormatter.format with the caller's style, format and provider.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.array.FormatProvider;
import com.aspose.email.internal.numbers.NumberFormatter;
import com.aspose.email.internal.numbers.ShortNumber;

public final class ShortConverter {

	public static short parseShort(String s, int numberStyles, FormatProvider provider) {
		return ShortNumber.parse(s, numberStyles, provider);
	}

	public static String formatShort(short self, String format, FormatProvider provider) {
		return NumberFormatter.format(format, self, provider);
	}
}
