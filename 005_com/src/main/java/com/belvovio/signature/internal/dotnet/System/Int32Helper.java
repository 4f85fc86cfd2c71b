/*
 * Static int helpers: a three-way comparison, parsing passed on to Int32Parser and formatting
 * passed on to NumberFormatter, with the invariant provider from NodeContainer used when none is
 * given. The tryParseInt overloads report a parse failure as false and pass the value back through
 * a one-element array.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.common.platform.runtime.helpers.globalization.NodeContainer;
import com.belvovio.signature.internal.common.platform.runtime.helpers.parsing.Int32Parser;
import com.belvovio.signature.internal.common.platform.runtime.helpers.parsing.NumberFormatter;

public final class Int32Helper {
    /**
     * Returns only -1, 0 or 1. It compares the values instead of subtracting them, so
     * compare(Integer.MIN_VALUE, 1) gives -1 rather than overflowing to a positive difference.
     */
    public static int compare(int x, int y) {
        if(x < y) {
            return -1;
        } else {
            return x > y?1:0;
        }
    }

    public static boolean equals(int val, int obj) {
        return val == obj;
    }

    public static int asInt(int value) {
        return value;
    }

    public static int parseInt(String s) {
        return Int32Parser.parse(s);
    }

    public static int parseIntWithRadix(String s, int radix) {
        return Int32Parser.parseWithRadix(s, radix);
    }

    public static int parseIntWithProvider(String s, FormatProvider provider) {
        return Int32Parser.parseWithProvider(s, provider);
    }

    public static int parseIntWithStyle(String s, int style, FormatProvider provider) {
        return Int32Parser.parseWithStyle(s, style, provider);
    }

    /**
     * result must have at least one element and serves as the out value. Any exception from
     * parsing is caught, result[0] is reset to 0 and false is returned, so
     * Environment.parseVersionPart gets 0 for any text the parser rejects.
     */
    public static boolean tryParseInt(String s, int style, FormatProvider provider, int[] result) {
        boolean success;
        try {
            result[0] = parseIntWithStyle(s, style, provider);
            success = true;
        } catch (Exception ex) {
            result[0] = 0;
            success = false;
        }

        return success;
    }

    public static boolean tryParseInt(String s, int[] result) {
        // Applies style 7 with the invariant provider.
        return tryParseInt(s, 7, NodeContainer.getInvariant(), result);
    }

    public static String intToString(int n) {
        return NumberFormatter.formatInt((String)null, n, NodeContainer.getInvariant());
    }

    public static String intToStringWithProvider(int n, FormatProvider provider) {
        return NumberFormatter.formatInt((String)null, n, provider);
    }

    public static String intToStringWithFormat(int n, String format) {
        return NumberFormatter.formatInt(format, n, NodeContainer.getInvariant());
    }

    public static String intToStringWithFormatAndProvider(int n, String format, FormatProvider provider) {
        return NumberFormatter.formatInt(format, n, provider);
    }
}
