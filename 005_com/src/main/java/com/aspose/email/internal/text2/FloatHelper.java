/*
 * Static float helpers: the infinity tests compare directly against the float constants, and
 * parsing and formatting are passed on to FloatNumber and NumberFormatter.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.array.FormatProvider;
import com.aspose.email.internal.globalization.NumberFormatInfo;
import com.aspose.email.internal.numbers.FloatNumber;
import com.aspose.email.internal.numbers.NumberFormatter;

public final class FloatHelper {

	public static boolean isInfinity(float f) {
		// NaN fails both == tests, so NaN is not reported as infinity.
		return (f == Float.POSITIVE_INFINITY) || (f == Float.NEGATIVE_INFINITY);
	}

	public static boolean isNaN(float f) {
		// Widening a float NaN to double keeps it NaN, so Double.isNaN gives the float answer.
		return Double.isNaN(f);
	}

	public static boolean isNegativeInfinity(float f) {
		return f == Float.NEGATIVE_INFINITY;
	}

	public static boolean isPositiveInfinity(float f) {
		return f == Float.POSITIVE_INFINITY;
	}

	public static float parseFloat(String str, FormatProvider provider) {
		return FloatNumber.parse(str, provider);
	}

	public static float parseFloat(String str, int numberStyle, FormatProvider provider) {
		return FloatNumber.parse(str, numberStyle, provider);
	}

	public static String formatFloat(float number, String format, FormatProvider provider) {
		// The provider is first resolved to a NumberFormatInfo through getInstance.
		return NumberFormatter.format(format, number, NumberFormatInfo.getInstance(provider));
	}
}
