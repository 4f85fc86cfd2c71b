package com.belvovio.signature.internal.parsing;

import com.belvovio.signature.internal.animation.exceptions.OverflowException2;
import com.belvovio.signature.internal.compat.runtime.core.ms.System.FormatProvider;
import com.belvovio.signature.internal.compat.runtime.core.ms.System.Int64Helper;

public final class UInt16Parser
{
	public static int parseUInt16(String s, int style) {
		return parseUInt16(s, style, null);
	}

	/**
	 * Parses through the 64-bit parser and rejects anything outside 0..65535 with OverflowException2;
	 * the result comes back widened to int.
	 */
	public static int parseUInt16(String s, int style, FormatProvider provider) {
		long val = Int64Helper.parseLongWithProvider(s, style, provider);

		if (val > 65535l || val < 0) {
			throw new OverflowException2("Value was either too large or too small for a UInt16.");
		}

		return (int) (val & 0xFFFFFFFFL);
	}
}
