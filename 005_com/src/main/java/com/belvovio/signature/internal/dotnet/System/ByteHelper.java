/*
 * Static helpers that treat a byte as an unsigned value and pass parsing and text formatting on to
 * BytePar and NumberFormatter. When the caller gives no provider, the invariant provider from
 * NodeContainer is filled in.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.common.platform.runtime.helpers.globalization.NodeContainer;
import com.belvovio.signature.internal.parsing.BytePar;
import com.belvovio.signature.internal.common.platform.runtime.helpers.parsing.NumberFormatter;

public final class ByteHelper {
    public static int toUnsignedInt(byte n) {
        // Masking with 255 removes the sign extension, so the result is always in 0..255; for
        // example, (byte)-1 becomes 255 and (byte)0x80 becomes 128.
        return n & 255;
    }

    public static byte parseByte(String s, FormatProvider provider) {
        return BytePar.parseByte(s, provider);
    }

    public static byte parseByteWithStyle(String s, int style, FormatProvider provider) {
        return BytePar.parseByteWithStyle(s, style, provider);
    }

    public static String byteToString(byte n) {
        // A null format asks NumberFormatter for its default output, and the invariant provider
        // makes the text the same whatever the caller's culture.
        return NumberFormatter.formatByte((String)null, n, NodeContainer.getInvariant());
    }

    public static String byteToStringWithProvider(byte n, FormatProvider provider) {
        return NumberFormatter.formatByte((String)null, n, provider);
    }

    public static String byteToStringWithFormat(byte n, String format) {
        return NumberFormatter.formatByte(format, n, NodeContainer.getInvariant());
    }

    public static String byteToStringWithFormatAndProvider(byte n, String format, FormatProvider provider) {
        return NumberFormatter.formatByte(format, n, provider);
    }
}
