/*
 * Static long helpers that pass parsing to Int64Parser and formatting to NumberFormatter, using
 * the invariant provider from NodeContainer by default. tryParseLong reports a parse failure as
 * false instead of throwing and passes the value back through a one-element array.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.OverflowException2;
import com.belvovio.signature.internal.common.platform.runtime.helpers.globalization.NodeContainer;
import com.belvovio.signature.internal.common.platform.runtime.helpers.parsing.Int64Parser;
import com.belvovio.signature.internal.common.platform.runtime.helpers.parsing.NumberFormatter;

public final class Int64Helper {
    /**
     * Only BaseException and OverflowException2 are caught, and any other exception propagates. On
     * failure, result[0] keeps whatever the caller stored there, whereas Int32Helper.tryParseInt
     * resets it to 0.
     */
    public static boolean tryParseLong(String s, int options, FormatProvider provider, long[] result) {
        boolean success;
        try {
            result[0] = parseLongWithProvider(s, options, provider);
            success = true;
        } catch (BaseException ex) {
            success = false;
        } catch (OverflowException2 ex) {
            success = false;
        }

        return success;
    }

    public static boolean tryParseLong(String s, long[] result) {
        // Uses the same style 7 and invariant provider as the int overload in Int32Helper.
        return tryParseLong(s, 7, NodeContainer.getInvariant(), result);
    }

    public static long parseLong(String s) {
        return Int64Parser.parse(s);
    }

    public static long parseLongWithRadix(String s, int radix) {
        return Int64Parser.parseWithRadix(s, radix);
    }

    public static long parseLongWithProvider(String s, int options, FormatProvider provider) {
        return Int64Parser.parseWithProvider(s, options, provider);
    }

    public static String longToString(long n) {
        // A null format asks NumberFormatter for its default output.
        return NumberFormatter.format((String)null, n, NodeContainer.getInvariant());
    }

    public static String longToStringWithProvider(long n, FormatProvider provider) {
        return NumberFormatter.format((String)null, n, provider);
    }

    public static String longToStringWithFormat(long n, String format) {
        return NumberFormatter.format(format, n, NodeContainer.getInvariant());
    }
}
