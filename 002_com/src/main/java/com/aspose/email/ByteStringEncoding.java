/*
 * Turns a byte range into a string by mapping each byte through BinaryEncoder.toChar, so the
 * result has one character per byte read. It extends TextEncoding but supports only decodeString.
 * Callers can use the public static instance instead of building new encoders.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.util.BinaryEncoder;
import com.aspose.email.internal.util.MathUtil;

// Decodes each byte as one character; all other operations are unsupported.
class ByteStringEncoding extends TextEncoding
{
	public static ByteStringEncoding instance = new ByteStringEncoding();

	/**
	 * decodeChars, both encodeChars, getByteCount, getCharCount and getMaxByteCount throw
	 * unconditionally.
	 */
	@Override
	public int decodeChars(byte[] bytes, int i, int i1, char[] chars, int i2) {
		throw new com.aspose.email.system.exceptions.Exception(StringDecoder.decode(new byte[]{}));
	}

	@Override
	public int encodeChars(char[] chars, int i, int i1) {
		throw new com.aspose.email.system.exceptions.Exception(StringDecoder.decode(new byte[]{}));
	}

	@Override
	public int encodeChars(char[] chars, int i, int i1, byte[] bytes, int i2) {
		throw new com.aspose.email.system.exceptions.Exception(StringDecoder.decode(new byte[]{}));

	}

	@Override
	public int getByteCount(byte[] bytes, int i, int i1) {
		throw new com.aspose.email.system.exceptions.Exception(StringDecoder.decode(new byte[]{}));
	}

	@Override
	public int getCharCount(int i) {
		throw new com.aspose.email.system.exceptions.Exception(StringDecoder.decode(new byte[]{}));
	}

	@Override
	public int getMaxByteCount(int i) {
		throw new com.aspose.email.system.exceptions.Exception(StringDecoder.decode(new byte[]{}));
	}

	@Override
	public String decodeString(byte[] bytes, int i, int i1) {
		TextBuilder sb = new TextBuilder();
		// The last index is clamped to the array end. For example, with length 5, i=2 and i1=10,
		// max = min(4, 11) = 4, so only indices 2..4 are read. With i1 = 0, max is i-1 and the
		// result is empty.
		int max = MathUtil.min(bytes.length - 1, i + i1 - 1);
		for (int idx = i; idx <= max; idx++) {
			sb.append(BinaryEncoder.toChar(Byte.valueOf(bytes[idx])));
		}

		return sb.toString();
	}
}
