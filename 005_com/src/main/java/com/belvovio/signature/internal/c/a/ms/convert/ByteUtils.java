/*
 * Parses byte values through ByteParserHelper and formats them through Int64Formatter.formatByte.
 * Overloads that take no provider use Encoding.getDefault() instead. The try methods wrap
 * parseByte, so a failure returns false and leaves 0 in the one-element output array instead of
 * throwing.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.convert.globalization.Encoding;
import com.belvovio.signature.internal.compat.dotnet.ms.core.util.ByteParserHelper;
import com.belvovio.signature.internal.compat.dotnet.ms.core.util.Int64Formatter;

/**
 * ByteUtils allows parsing and formatting operations with strings containing
 * 8-bit format.
 */
public final class ByteUtils {

    public static byte parseByte(String value, IFormatProvider provider) {
        return ByteParserHelper.parse(value, provider);
    }

    public static byte parseByte(String value, int CharSequenceSize, IFormatProvider provider) {
        return ByteParserHelper.parse(value, CharSequenceSize, provider);
    }

    public static String toString(byte value) {
        return Int64Formatter.formatByte(null, value, Encoding.getDefault());
    }

    public static String formatByte(byte value, IFormatProvider provider) {
        return Int64Formatter.formatByte(null, value, provider);
    }

    public static String toString(byte value, String format) {
        return Int64Formatter.formatByte(format, value, Encoding.getDefault());
    }

    public static String formatByte(byte value, String format, IFormatProvider provider) {
        return Int64Formatter.formatByte(format, value, provider);
    }

    public static boolean tryParseByteBase(String name, int CharSequenceSize, IFormatProvider provider, byte[] aValue) {
        // Any Exception is caught, not only format errors. aValue needs at least one slot, since
        // index 0 is written on both paths.
        try {
            aValue[0] = parseByte(name, CharSequenceSize, provider);
            return true;
        } catch (Exception ex) {
            aValue[0] = 0;
            return false;
        }
    }

    public static boolean tryParse(String name, byte[] aValue) {
        // Uses the fixed style value 7, with the default encoding as the provider.
        return tryParseByteBase(name, 7, Encoding.getDefault(), aValue);
    }
}
