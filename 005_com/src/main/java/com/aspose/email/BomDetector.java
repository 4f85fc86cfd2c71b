/*
 * Picks a text encoding from the byte-order mark at the start of a byte array, and falls back to
 * the default encoding when no mark matches. It also holds a type and a subtype reference, which
 * toString writes out between fixed labels.
 */
package com.aspose.email;

import com.aspose.email.internal.conversion.Operators;
import com.aspose.email.internal.encoding.TextBuilder;
import com.aspose.email.internal.encoding.TextEncoding;

// Class used to detect the BOM of the specified bytes
class BomDetector {
	static final String labelA = StringDecryptor.decrypt(new byte[]{});
	static final String labelB = StringDecryptor.decrypt(new byte[]{});
	static final String labelC = StringDecryptor.decrypt(new byte[]{});
	private HeaderFieldList type;
	private ItemList2 subtype;

	/**
	 * Builds labelA, a colon, labelB and a decoded piece, then the type and subtype objects, then
	 * repeats the pattern with labelC in place of labelA.
	 */
	@Override
	public String toString() {
		TextBuilder sb = new TextBuilder();
		sb.append(labelA);
		sb.appendChar(':');
		sb.append(labelB);
		sb.append(StringDecryptor.decrypt(new byte[]{}));
		sb.appendObject(getType());
		sb.appendObject(getSubtype());
		sb.append(labelC);
		sb.appendChar(':');
		sb.append(labelB);
		sb.append(StringDecryptor.decrypt(new byte[]{}));
		return sb.toString();
	}

	public ItemList2 getSubtype() {
		return this.subtype;
	}

	public HeaderFieldList getType() {
		return this.type;
	}

	/**
	 * Reads up to the first four bytes, so the caller must supply enough of them. The marks are
	 * tested in a fixed order: UTF-7, UTF-8, little-endian UTF-16, big-endian UTF-16, then 00 00
	 * FE FF. Because FF FE is tested before any four-byte mark, input starting FF FE 00 00 is
	 * reported as UTF-16.
	 */
	static TextEncoding detectBom(byte[] bytes) {
		// Check UTF-7
		if ((Operators.toInt(Byte.valueOf(bytes[0]), 6) == (byte) 0x2B &&
				Operators.toInt(Byte.valueOf(bytes[1]), 6) == (byte) 0x2F &&
				Operators.toInt(Byte.valueOf(bytes[2]), 6) == (byte) 0x76))
			return TextEncoding.getUtf7();
		else if ((Operators.toInt(Byte.valueOf(bytes[0]), 6) == 0xEF &&
				// Check UTF-8
				Operators.toInt(Byte.valueOf(bytes[1]), 6) == 0xBB &&
				Operators.toInt(Byte.valueOf(bytes[2]), 6) == 0xBF))
			return TextEncoding.getUtf8();
		else if ((Operators.toInt(Byte.valueOf(bytes[0]), 6) == 0xFF &&
				// Check UTF-16
				Operators.toInt(Byte.valueOf(bytes[1]), 6) == 0xFE))
			return TextEncoding.getUtf16();
		else if ((Operators.toInt(Byte.valueOf(bytes[0]), 6) == 0xFE &&
				// Check big-endian UTF-16
				Operators.toInt(Byte.valueOf(bytes[1]), 6) == 0xFF))
			return TextEncoding.getUtf16BigEndian();
		else if ((Operators.toInt(Byte.valueOf(bytes[0]), 6) == (byte) 0x0 &&
				// Check UTF-32
				Operators.toInt(Byte.valueOf(bytes[1]), 6) == (byte) 0x0 &&
				Operators.toInt(Byte.valueOf(bytes[2]), 6) == 0xFE &&
				Operators.toInt(Byte.valueOf(bytes[3]), 6) == 0xFF))
			return TextEncoding.getUtf32();
		else
			return TextEncoding.getDefault();
	}
}
