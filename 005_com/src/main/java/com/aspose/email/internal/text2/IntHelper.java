/*
 * Static int helpers: a three-way compare, parsing through IntNumber and formatting through
 * NumberFormatter. Both tryParseInt variants end in parseIntRadix and turn any exception into a
 * false result with 0 written to the first slot of the out array.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.array.FormatProvider;
import com.aspose.email.internal.globalization.NumberFormatInfo;
import com.aspose.email.internal.numbers.IntNumber;
import com.aspose.email.internal.numbers.NumberFormatter;

public final class IntHelper {

	/**
	 * Returns exactly -1, 0 or 1 without subtracting, so i - j cannot overflow and flip the sign;
	 * compare(Integer.MIN_VALUE, 1) gives -1.
	 */
	public static int compare(int i, int j) {
		if (i < j) {
			return -1;
		}
		if (i > j) {
			return 1;
		}
		return 0;
	}

	public static int parseInt(String text) {
		return IntNumber.parse(text);
	}

	public static int parseInt(String text, FormatProvider provider) {
		return IntNumber.parse(text, provider);
	}

	public static int parseIntRadix(String text, int nfi, FormatProvider provider) {
		return IntNumber.parse(text, nfi, provider);
	}

	/**
	 * The parsed value is written to intr[0], so intr needs at least one slot.
	 */
	public static boolean tryParseInt(String string, int provider, FormatProvider nfi, int[] intr) {
		try {
			intr[0] = IntHelper.parseIntRadix(string, provider, nfi);
			return true;
		} catch (Exception ex) {
			intr[0] = 0;
			return false;
		}
	}

	public static boolean tryParseInt(String string, int[] intr) {
		// Uses style 7 with the current NumberFormatInfo.
		return tryParseInt(string, 7, NumberFormatInfo.getCurrent(), intr);
	}

	public static String formatInt(int i, FormatProvider provider) {
		return NumberFormatter.formatInt(null, i, provider);
	}

	public static String formatInt(int i, String format) {
		return NumberFormatter.formatInt(format, i, NumberFormatInfo.getCurrent());
	}

	public static String formatInt(int i, String format, FormatProvider provider) {
		return NumberFormatter.formatInt(format, i, provider);
	}
}
