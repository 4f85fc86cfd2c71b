/*
 * Static long helpers: a 32-bit hash, parsing through LongNumber and formatting through
 * NumberFormatter with a null or given format; tryParseLong reports parse failure as false.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.array.FormatProvider;
import com.aspose.email.exceptions.ExceptionBase;
import com.aspose.email.internal.globalization.NumberFormatInfo;
import com.aspose.email.internal.numbers.LongNumber;
import com.aspose.email.internal.numbers.NumberFormatter;

public final class LongHelper {

	public static int hashLong(long variable) {
		// XORs the low 32 bits with the high 32; the shift is arithmetic, so for -1L both halves
		// are -1 and the hash is 0.
		return (int) variable ^ (int) (variable >> 32);
	}

	public static boolean tryParseLong(String string, int provider, FormatProvider nfi, long[] value) {
		try {
			value[0] = LongHelper.parseLongRadix(string, provider, nfi);
			return true;
		} catch (ExceptionBase err) {
			return false;
		}
	}

	public static long parseLong(String s, int provider) {
		return LongNumber.parse(s, provider);
	}

	public static long parseLongRadix(String text, int nfi, FormatProvider provider) {
		return LongNumber.parse(text, nfi, provider);
	}

	public static String formatLong(long i) {
		return NumberFormatter.format(null, i, NumberFormatInfo.getCurrent());
	}

	public static String formatLong(long value, FormatProvider formatProvider) {
		return NumberFormatter.format(null, value, formatProvider);
	}

	public static String formatLong(long i, String format, FormatProvider provider) {
		return NumberFormatter.format(format, i, provider);
	}
}
