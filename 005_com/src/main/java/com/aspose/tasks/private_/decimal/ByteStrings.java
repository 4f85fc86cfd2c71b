/*
 * Static entry points that hand byte parsing to ByteStringParser and byte formatting to
 * NumberFormatter, passing every argument through unchanged; encodeString puts the format string
 * ahead of the byte when forwarding.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.parse.ByteStringParser;
import com.aspose.tasks.private_.parse.NumberFormatter;

public final class ByteStrings {
    public static byte getByte(String value, int fromBase) {
		return ByteStringParser.getByte(value, fromBase);
	}

	public static byte getByteEncoded(final String value, final FormatProvider fp) {
		return ByteStringParser.getByteEncoded(value, fp);
	}

	public static byte getByteEncodedAt(final String value, final int index, final FormatProvider fp) {
		return ByteStringParser.getByteEncodedAt(value, index, fp);
	}

	public static String encodeString(final byte b, final String format, final FormatProvider fp) {
		return NumberFormatter.encode(format, b, fp);
	}
}
