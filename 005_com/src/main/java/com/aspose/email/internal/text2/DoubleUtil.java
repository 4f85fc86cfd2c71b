/*
 * Static double helpers. They test for NaN and infinities directly, and forward parsing to
 * DoubleParser and formatting to NumberFormatter.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.internal.conversion.DoubleParser;
import com.aspose.email.internal.conversion.NumberFormatter;
import com.aspose.email.internal.globalization.NumberFormatInfo;
import com.aspose.email.system.FormatProvider;

public final class DoubleUtil
{
    public static boolean isInfinity(double num)
    {
        // Compares against both infinities exactly; NaN and finite values return false.
        return (num == Double.POSITIVE_INFINITY) || (num == Double.NEGATIVE_INFINITY);
    }

    public static boolean isNaN(double num)
    {
        return Double.isNaN(num);
    }

    public static boolean isNegativeInfinity(double num)
    {
        return num == Double.NEGATIVE_INFINITY;
    }

    public static boolean isPositiveInfinity(double num)
    {
        return num == Double.POSITIVE_INFINITY;
    }

    public static double parseDouble(String s, FormatProvider provider)
    {
        // The provider is passed through unchanged, and DoubleParser resolves the culture.
        return DoubleParser.parseValue(s, provider);
    }

    public static double parseDoubleWithStyle(String s, int style, FormatProvider provider)
    {
        return DoubleParser.parseStyledValue(s, style, provider);
    }

    public static String formatDouble(double value, String format, FormatProvider provider)
    {
        // Unlike the parse methods, formatting resolves the provider into NumberFormatInfo here
        // before calling NumberFormatter.
        return NumberFormatter.formatDoubleValue(format, value, NumberFormatInfo.getInstance(provider));
    }
}
