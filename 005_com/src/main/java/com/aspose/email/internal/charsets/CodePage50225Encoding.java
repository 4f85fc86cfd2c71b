/*
 * Multi-byte encoding for code page 50225 that hands all conversion to a new Iso2022KrEncoder or
 * Iso2022KrDecoder on each call and supplies upper bounds for buffer sizing.
 */
package com.aspose.email.internal.charsets;

import com.aspose.email.internal.text.Decoder;
import com.aspose.email.internal.text.Encoder;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

public class CodePage50225Encoding extends MultiByteEncoding {
	public CodePage50225Encoding() {
		super(50225);
	}

	@Override
	public int getMaxByteCount(int charCount) {
		if (charCount < 0) {
			throw new ArgumentOutOfRangeException("charCount");
		}
		// Three bytes per char plus a fixed eight; for example 10 chars give 38.
		return (charCount * 3) + 8;
	}

	@Override
	public int getMaxCharCount(int byteCount) {
		if (byteCount < 0) {
			throw new ArgumentOutOfRangeException("byteCount");
		}
		// For example 5 bytes give 8 chars.
		return byteCount + 3;
	}

	@Override
	public Decoder getDecoder() {
		return new Iso2022KrDecoder();
	}

	@Override
	public Encoder getEncoder() {
		return new Iso2022KrEncoder();
	}
}
