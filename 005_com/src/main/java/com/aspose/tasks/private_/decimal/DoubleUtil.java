/*
 * Static helpers for double values: infinity and NaN tests, plus thin wrappers that hand parsing
 * to DoubleParser and formatting to NumberFormatter with a NumberFormatInfo chosen per method. The
 * try-parse variants turn any exception from parsing into a false result and store 0 in the
 * one-element output array.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.calendar.NumberFormatInfo;
import com.aspose.tasks.private_.parse.DoubleParser;
import com.aspose.tasks.private_.parse.NumberFormatter;

public final class DoubleUtil {
    /**
     * True for either infinity and false for NaN, since NaN equals nothing.
     */
    public static boolean isInfinity(double value) {
        return value == Double.POSITIVE_INFINITY || value == Double.NEGATIVE_INFINITY;
    }

    public static boolean isNaN(double value) {
        return java.lang.Double.isNaN(value);
    }

    public static boolean isNegativeInfinity(double value) {
        return value == Double.NEGATIVE_INFINITY;
    }

    public static boolean isPositiveInfinity(double value) {
        return value == Double.POSITIVE_INFINITY;
    }

    public static double parseDouble(String s) {
        return DoubleParser.parseDouble(s);
    }

    public static double parseDoubleWithProvider(String s, FormatProvider provider) {
        return DoubleParser.parseDoubleWithProvider(s, provider);
    }

    public static double parseDoubleWithStyles(String s, int style, FormatProvider provider) {
        return DoubleParser.parseDoubleWithStyles(s, style, provider);
    }

    /**
     * Uses the "G" pattern with invariant format info, so the text does not depend on the current
     * culture.
     */
    public static String toInvariantString(double value) {
        return NumberFormatter.format("G", value, NumberFormatInfo.getInvariantInfo());
    }

    /**
     * Passes a null pattern, so NumberFormatter chooses the format, with the provider's format
     * info.
     */
    public static String formatDouble(double value, FormatProvider provider) {
        return NumberFormatter.format(null, value, NumberFormatInfo.getInstance(provider));
    }

    /**
     * Uses the current culture's read-only format info rather than the invariant one.
     */
    public static String formatDoubleWithPattern(double value, String pattern) {
        NumberFormatInfo numberNumberFormatInfo = NumberFormatInfo.getCurrentReadOnly();
        return NumberFormatter.format(pattern, value, numberNumberFormatInfo);
    }

    public static String formatDoubleWithPatternAndProvider(double value, String pattern, FormatProvider provider) {
        return NumberFormatter.format(pattern, value, NumberFormatInfo.getInstance(provider));
    }

    /**
     * Any exception, not only a format error, yields false and stores 0 in result[0], so callers
     * cannot tell why parsing failed.
     */
    public static boolean tryParseDoubleWithStyles(String s, int style, FormatProvider provider, double[] result) {
        try {
            result[0] = DoubleUtil.parseDoubleWithStyles(s, style, provider);
            return true;
        } catch (Exception ignore) {
            result[0] = 0;
        }

        return false;
    }

    /**
     * Parses with style 231 and the current culture's read-only info, unlike
     * DecimalNumber.tryParse, which uses invariant settings.
     */
    public static boolean tryParseDouble(String s, double[] result) {
        return DoubleUtil.tryParseDoubleWithStyles(s, 231, NumberFormatInfo.getCurrentReadOnly(), result);
    }

}
