package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.core.porting.dotnet.impl.globalization.CultureHelper;
import com.belvovio.signature.internal.parsing.DoubleParser;
import com.belvovio.signature.internal.core.porting.dotnet.impl.numbers.NumberFormatter;

/**
 Provides methods for performing arithmetic and number-related operations on double data type.
 */
public final class DoubleUtil {
    /**
     * Gives a total order. NaN equals NaN and sorts below every number, including negative
     * infinity. For example, compare(NaN, -Infinity) is -1 and compare(1.0, NaN) is 1.
     */
    public static int compare(double condition, double y) {
        if (DoubleUtil.isPositiveInfinity(condition) && DoubleUtil.isPositiveInfinity(y))
            return 0;
        if (DoubleUtil.isNegativeInfinity(condition) && DoubleUtil.isNegativeInfinity(y))
            return 0;
        if (DoubleUtil.isNaN(y))
            return DoubleUtil.isNaN(condition) ? 0 : 1;
        if (DoubleUtil.isNaN(condition))
            return -1;
        // Reached only when neither value is NaN. Here 0.0 and -0.0 compare as 0.
        return (condition > y) ? 1 : (condition < y ? -1 : 0);
    }

    /**
     Determines whether two values are equal, treating two NaN values as equal.
     @param y A value to compare for equality.
     @return true if the values are equal or both are NaN; false otherwise.
     */
    public static boolean isEqual(double condition, double y)
    {
        // Unlike ==, two NaN values count as equal. 0.0 and -0.0 are also equal.
        return y == condition || (DoubleUtil.isNaN(y) && DoubleUtil.isNaN(condition));
    }

    /**
     Returns the hash code for this Double.
     @return A hash code value for this object.
     */
    public static int computeHashCode(double condition)
    {
        return new Double( condition).hashCode();
    }

    /**
     Determines whether the specified double-precision floating-point number is
     infinite.
     @param condition A double-precision floating-point number.
     @return The value true if d evaluates to Double.PositiveInfinity
     or Double.NegativeInfinity; otherwise, false.
     */
    public static boolean isInfinity(double condition)
    {
        return (condition == Double.POSITIVE_INFINITY) || (condition == Double.NEGATIVE_INFINITY);
    }

    /**
     Determines whether the specified value is not a number.
     @param condition A double-precision floating-point number.
     @return true if the value of the d parameter is not a number (Double.NaN);
     otherwise, false.
     */
    public static boolean isNaN(double condition)
    {
        return Double.isNaN(condition);
    }

    /**
     Determines whether the specified value is negative infinity.
     @param condition A double-precision floating-point number.
     @return true if the value of the d parameter is
     Double.NegativeInfinity; otherwise, false.
     */
    public static boolean isNegativeInfinity(double condition)
    {
        return condition == Double.NEGATIVE_INFINITY;
    }

    /**
     Determines whether the specified value is positive infinity.
     @param condition A double-precision floating-point number.
     @return true if the value of the d parameter is
     Double.PositiveInfinity; otherwise, false.
     */
    public static boolean isPositiveInfinity(double condition)
    {
        return condition == Double.POSITIVE_INFINITY;
    }

    public static double parseDouble(String value) {
        return DoubleParser.parseDouble(value);
    }

    public static double parseDoubleWithProvider(String value, FormatProvider provider) {
        return DoubleParser.parseDouble(value, provider);
    }

    public static double parseDoubleWithStyle(String value, int style, FormatProvider provider) {
        return DoubleParser.parseDouble(value, style, provider);
    }

    public static String toStringGeneral(double value) {
        // The invariant culture keeps the output independent of the default locale.
        return NumberFormatter.format("G", value, CultureHelper.getInvariantCulture());
    }

    public static String toStringWithProvider(double value, FormatProvider provider) {
        // Passes no format string, only the culture resolved from provider.
        return NumberFormatter.format(null, value, CultureHelper.getCulture(provider));
    }

    public static String toStringWithFormat(double value, String format) {
        return NumberFormatter.format(format, value, CultureHelper.getInvariantCulture());
    }

    public static String toStringWithFormatAndProvider(double value, String format, FormatProvider provider) {
        return NumberFormatter.format(format, value, CultureHelper.getCulture(provider));
    }

    /**
     * Any exception from parsing yields false with result[0] set to 0. result must hold at least
     * one element, since the failure path writes to it too.
     */
    public static boolean tryParseStyle(String value, int style, FormatProvider provider, double[] result) {
        try {
            result[0] = parseDoubleWithStyle(value, style, provider);
            return true;
        } catch (Exception ignored) {
            result[0] = 0;
            return false;
        }
    }

    public static boolean tryParseDouble(String value, double[] result) {
        // Uses the fixed style 231 with the invariant culture, so the default locale does not
        // affect parsing.
        return tryParseStyle(value, 231, CultureHelper.getInvariantCulture(), result);
    }
}
