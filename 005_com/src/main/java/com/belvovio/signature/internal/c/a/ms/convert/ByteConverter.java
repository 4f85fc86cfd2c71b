/*
 * Parses byte values from text in a given base through BorderSource2 and formats them through
 * Int64Formatter. The caller's format provider is passed along unchanged.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.core.util.BorderSource2;
import com.belvovio.signature.internal.compat.dotnet.ms.core.util.Int64Formatter;

/**
 * The ByteConverter parses and formats byte values.
 */
public final class ByteConverter {

    public static byte parseByte(String value, int fromBase, IFormatProvider provider) {
        return BorderSource2.parse(value, fromBase, provider);
    }

    public static String formatByte(byte byteValue, IFormatProvider provider) {
        // Same as the three-argument form with a null format specification.
        return Int64Formatter.format(null, byteValue, provider);
    }

    public static String formatByte(byte byteValue, String specificationType, IFormatProvider provider) {
        return Int64Formatter.format(specificationType, byteValue, provider);
    }
}
