/*
 * Parsing and formatting for values handled as UInt64 but stored in a Java long, delegating to
 * UInt64Core and Int64Formatter.formatUInt64. tryParseWith turns a SystemException or
 * ArithmeticOverflowException into false and leaves result[0] untouched. tryParse applies style 7
 * with the current culture.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.convert.globalization.Encoding;
import com.belvovio.signature.internal.compat.dotnet.ms.core.number.Int64Formatter;
import com.belvovio.signature.internal.compat.dotnet.ms.core.number.UInt64Core;

public final class UInt64Helper {
    public static boolean tryParseWith(String s, int style, IFormatProvider provider, long[] result) {
        try {
            result[0] = parse(s, style, provider);
            return true;
        } catch (SystemException e) {
            return false;
        } catch (ArithmeticOverflowException e) {
            return false;
        }
    }


    public static boolean tryParse(String s, long[] result) {
        // default number style flags
        return tryParseWith(s, 7, Encoding.getCurrentCulture(), result);
    }

    public static long parse(String s, int style, IFormatProvider provider) {
        return UInt64Core.parseWithProvider(s, style, provider);
    }

    public static String toString(long x, IFormatProvider provider) {
        return Int64Formatter.formatUInt64(null, x, provider);
    }

    public static String toStringWithFormat(long x, String format, IFormatProvider provider) {
        return Int64Formatter.formatUInt64(format, x, provider);
    }

}
