/*
 * Signed 64-bit integer helpers. It provides a hash that folds the two 32-bit halves together,
 * parsing delegated to Int64Core, and formatting delegated to Int64Formatter with the current
 * culture or a given provider. tryParseWith turns a SystemException from parsing into false and
 * writes result[0] only on success.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.convert.globalization.Encoding;
import com.belvovio.signature.internal.compat.dotnet.ms.core.number.Int64Core;
import com.belvovio.signature.internal.compat.dotnet.ms.core.number.Int64Formatter;

public final class Int64Helper {
    /**
     * XORs the low and high 32-bit halves: 0x0000000100000005 gives 5 ^ 1 = 4. The high half comes
     * from an arithmetic shift, so -1 gives -1 ^ -1 = 0.
     */
    public static int getHashCode(long value) {
        return (int) value ^ (int) (value >> 32);
    }

    /**
     * Only SystemException is caught here; other exception types reach the caller.
     */
    public static boolean tryParseWith(String input, int style, IFormatProvider _provider, long[] result) {
        try {
            result[0] = parseWithProvider(input, style, _provider);
            return true;
        } catch (SystemException ex) {
            return false;
        }
    }

    public static boolean tryParse(String input, long[] result) {
        // default number style flags
        return tryParseWith(input, 7, Encoding.getCurrentCulture(), result);
    }

    public static long parse(String input, int style) {
        return Int64Core.parse(input, style);
    }

    public static long parseWithProvider(String input, int style, IFormatProvider provider) {
        return Int64Core.parseWithProvider(input, style, provider);
    }

    public static String toString(long value) {
        return Int64Formatter.formatInt64(null, value, Encoding.getCurrentCulture());
    }

    public static String toStringWithProvider(long value, IFormatProvider provider) {
        return Int64Formatter.formatInt64(null, value, provider);
    }

    public static String toStringWithFormat(long value, String _format, IFormatProvider _provider) {
        return Int64Formatter.formatInt64(_format, value, _provider);
    }

}
