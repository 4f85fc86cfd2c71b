/*
 * Static long helpers for comparing, hashing, parsing and formatting. Parsing goes to Int64Parser
 * and formatting to Int64Formatter. Calls without a provider use the current NumberFormatInfo, and
 * a null format lets the formatter apply its default.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.shared.platform.runtime.impl.parsing.Int64Formatter;
import com.belvovio.signature.internal.shared.platform.runtime.impl.parsing.Int64Parser;
import com.belvovio.signature.internal.shared.platform.runtime.impl.globalization.NumberFormatInfo;

public final class Int64Convert {
    /**
     * Only a boxed Long can match, so Integer 5 compared with 5L gives false.
     */
    public static boolean equals(long obj, Object value) {
        if (value == null || value.getClass() != Long.class)
            return false;

        return Convert.toInt64Default(value) == obj;
    }

    public static int hashCode(long obj) {
        // XORs the low and high 32 bits. Example: 0x100000001 gives 1 ^ 1 = 0.
        return (int) (obj) ^ (int) (obj >> 32);
    }

    /**
     * result is a one-element out-parameter. On failure the exception comes before the assignment,
     * so result[0] keeps its old value. Only BaseException is turned into false; other exceptions
     * propagate.
     */
    public static boolean tryParseWithStyle(String s, int style, FormatProvider provider, long[] result) {
        try {
            result[0] = parseWithProvider(s, style, provider);
            return true;
        } catch (BaseException e) {
            return false;
        }
    }

    /**
     * Uses style 7 with the current culture's number format.
     */
    public static boolean tryParse(String s, long[] result) {
        return tryParseWithStyle(s,
                7,
                NumberFormatInfo.getCurrent(),
                result);
    }

    public static long parse(String s) {
        return Int64Parser.parse(s);
    }

    public static long parseWithRadix(String s, int radix) {
        return Int64Parser.parseWithRadix(s, radix);
    }

    public static long parseWithProvider(String s, int numberStyle, FormatProvider provider) {
        return Int64Parser.parseWithProvider(s, numberStyle, provider);
    }

    public static String toString(long value) {
        return Int64Formatter.format(null /*format*/, value, NumberFormatInfo.getCurrent());
    }

    public static String toStringWithProvider(long value, FormatProvider provider) {
        return Int64Formatter.format(null /* format */, value, provider);
    }

    public static String toStringWithFormat(long value, String format) {
        return Int64Formatter.format(format, value, NumberFormatInfo.getCurrent());
    }

    public static String toStringWithFormatAndProvider(long value, String format, FormatProvider provider) {
        return Int64Formatter.format(format, value, provider);
    }
}
