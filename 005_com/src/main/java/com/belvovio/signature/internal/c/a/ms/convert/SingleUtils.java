/*
 * Float helpers: equality and special-value tests, parsing through IFormattable, and formatting
 * through Int64Formatter. Formatting overloads that take a provider convert it with
 * Encoding.forProvider, and those without use Encoding.getDefault(). The try method turns any
 * parse failure into false and 0.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.convert.globalization.Encoding;
import com.belvovio.signature.internal.compat.dotnet.ms.core.util.Int64Formatter;
import com.belvovio.signature.internal.compat.dotnet.ms.core.util.IFormattable;

public final class SingleUtils {

    public static boolean equals(float v1, float v2) {
        // Unlike ==, NaN equals NaN here. 0.0f and -0.0f are also equal, because == treats them
        // so.
        return v2 == v1 || SingleUtils.isNaN(v2) && SingleUtils.isNaN(v1);
    }

    public static boolean isInfinity(float v) {
        return v == Float.POSITIVE_INFINITY || v == Float.NEGATIVE_INFINITY;
    }

    public static boolean isNaN(float x) {
        // Widening a float to double keeps NaN, so the double test works for floats.
        return Double.isNaN(x);
    }

    public static boolean isNegativeInfinity(float p0) {
        return p0 == Float.NEGATIVE_INFINITY;
    }

    public static boolean isPositiveInfinity(float p0) {
        return p0 == Float.POSITIVE_INFINITY;
    }

    public static float parseSingle(String value, IFormatProvider provider) {
        return IFormattable.parse(value, provider);
    }

    public static float parseSingleBase(String value, int base, IFormatProvider provider) {
        return IFormattable.parseBase(value, base, provider);
    }

    public static String toString(float value) {
        // Without a provider, the "G" format is used with the default encoding.
        return Int64Formatter.format("G", value, Encoding.getDefault());
    }

    public static String formatSingle(float value, IFormatProvider provider) {
        return Int64Formatter.format(null, value, Encoding.forProvider(provider));
    }

    public static String formatSingle(float value, String format, IFormatProvider provider) {
        return Int64Formatter.format(format, value, Encoding.forProvider(provider));
    }

    public static boolean tryParseSingleBase(String value, int base, IFormatProvider provider, float[] aValue) {
        try {
            aValue[0] = parseSingleBase(value, base, provider);
            return true;
        } catch (Exception ex) {
            aValue[0] = 0;
            return false;
        }
    }

    public static boolean tryParse(String value, float[] aValue) {
        // Passes the fixed value 231 as the base, with the default encoding.
        return tryParseSingleBase(value, 231, Encoding.getDefault(), aValue);
    }
}
