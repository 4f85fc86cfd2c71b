/*
 * Static helpers for double values: NaN-aware equality, infinity tests, and parsing and
 * formatting. Parsing and formatting delegate to DoubleParser and Int64Formatter, using either the
 * invariant culture or one resolved from a provider. The tryParse methods turn any parser
 * exception into a false return and write the outcome into the first slot of an array the caller
 * supplies.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.convert.text.Encoding;
import com.belvovio.signature.internal.compat.dotnet.ms.core.format.Int64Formatter;

public final class DoubleUtil
{
	public static boolean equals(double d1, double d2)
	{
		// Plain == treats NaN as unequal to itself, so the second test is what makes equals(NaN,
		// NaN) true; 0.0 and -0.0 also compare equal here.
		return (d2 == d1) || (isNaN(d2) && isNaN(d1));
	}
	
	public static boolean isInfinity(double d)
	{
		return (d == Double.POSITIVE_INFINITY || d == Double.NEGATIVE_INFINITY);
	}	
	
	public static boolean isNaN(double d)
	{
		return Double.isNaN(d);
	}

	public static boolean isNegativeInfinity(double d)
	{
		return d == Double.NEGATIVE_INFINITY;
	}	

	public static boolean isPositiveInfinity(double d)
	{
		return d == Double.POSITIVE_INFINITY;
	}	
	
	public static double parseDoubleInvariant(java.lang.String s, IFormatProvider variant)
	{
		return com.belvovio.signature.internal.compat.dotnet.ms.core.format.DoubleParser.parse(s, variant);
	}

	public static double parseDoubleStyled(java.lang.String s, int style, IFormatProvider numberFormat)
	{
		return com.belvovio.signature.internal.compat.dotnet.ms.core.format.DoubleParser.parseStyled(s, style, numberFormat);
	}
	
	public static String formatDefault(double d, IFormatProvider provider)
	{
		// A null format string asks Int64Formatter for its default rendering, with the culture
		// taken from the provider.
		return Int64Formatter.format(null, d, Encoding.getInstance(provider));
	}

	public static String toString(double d, String format)
	{
		return Int64Formatter.format(format, d, Encoding.getInvariant());
	}
	
	public static String formatWithProvider(double d, String format, IFormatProvider provider)
	{
		return Int64Formatter.format(format, d, Encoding.getInstance(provider));
	}	
	
	public static boolean tryParseWithStyle(String s, int style, IFormatProvider numberFormat, double[] result)
	{
		try
		{
			// result needs at least one slot. It receives the parsed value on success, and 0 when
			// the parser throws any exception.
			result[0] = parseDoubleStyled(s, style, numberFormat);
			return true;
		}
		catch (Exception e)
		{
			result[0] = 0;
			return false;
		}
	}
	
	public static boolean tryParse(String s, double[] result)
	{
		// Delegates with a fixed style code and the invariant culture, so the caller's locale
		// never affects the result.
		return tryParseWithStyle(s, 231, Encoding.getInvariant(), result);
	}
}
