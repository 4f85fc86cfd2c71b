package com.belvovio.signature.internal.parsing;

import com.belvovio.signature.internal.animation.exceptions.OverflowException2;
import com.belvovio.signature.internal.compat.runtime.core.ms.System.FormatProvider;

public final class BytePar
{
	public static byte parseByte(String s, FormatProvider provider) {
		return parseByte(s, 7, provider);
	}

	/**
	 * Values outside 0..255 are rejected. The cast then keeps the low eight bits, so 200 comes back as
	 * the byte -56.
	 */
	public static byte parseByte(String s, int style, FormatProvider provider) {
		long val = Int64Parser.parseLong(s, style, provider);
		if (val < 0L || val > 255L) {
			throw new OverflowException2("Value was either too large or too small for an unsigned byte.");
		}
		return (byte) (int) (val & 0xFFFFFFFFL);
	}
}
