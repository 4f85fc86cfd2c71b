/*
 * Static facade that forwards byte parsing to ByteParser and byte formatting to ByteFormatter,
 * passing the format provider through unchanged.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.array.FormatProvider;
import com.aspose.email.internal.primitives.ByteFormatter;
import com.aspose.email.internal.primitives.ByteParser;

public final class ByteStrings {

    public static byte parseByte(String value, FormatProvider provider) {
        return ByteParser.parse(value, provider);
    }

    public static byte parseByteAt(String value, int index, FormatProvider provider) {
        return ByteParser.parseAt(value, index, provider);
    }

    public static String formatString(byte byteValue, String value, FormatProvider provider) {
        // The argument order changes here, with the format string passed to ByteFormatter.format
        // first.
        return ByteFormatter.format(value, byteValue, provider);
    }

}
