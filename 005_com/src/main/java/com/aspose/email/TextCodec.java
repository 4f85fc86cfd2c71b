/*
 * Converts between byte arrays and strings by XOR-ing every byte with 30 and going through the
 * default BorderSource2 encoding. encodeBytes goes from bytes to string and decodeText from string
 * to bytes; applying the XOR twice restores the original byte, so a 0 becomes 30 and then 0 again.
 * Null input is treated as empty data or as a fixed string.
 */
package com.aspose.email;

import com.aspose.email.internal.encoding.BorderSource2;
import com.aspose.email.internal.runtime.TypeConverter;

class TextCodec {
	private static final byte[] bytesA = new byte[]{};
	private static final byte[] bytesB = new byte[]{};

	private static final byte[] bytesC = new byte[]{};
	private static final byte[] bytesD = new byte[]{};
	private static final byte[] bytesE = new byte[]{};

	private static final byte[] bytesF = new byte[]{};

	/**
	 * Computed while the class loads, so decodeText runs before any other method here is called.
	 */
	private static final byte[] encodedSuffix = decodeText(StringConstants.encodedPrefix + StringDecryptor.decrypt(new byte[]{(byte) 174}));

	private static final byte[] bytesH = new byte[]{};

	/**
	 * Works on a fresh array, so the caller's bytes are never changed.
	 */
	static String encodeBytes(byte[] data) {
		byte[] safeData = data;
		if (safeData == null) {
			safeData = new byte[0];
		}

		byte[] encoded = new byte[safeData.length];
		for (int i = 0; i < safeData.length; i++) {
			encoded[i] = TypeConverter.castToByte(Integer.valueOf(TypeConverter.castToInt(Byte.valueOf(safeData[i]),
					6) ^ TypeConverter.castToInt(Byte.valueOf((byte) 30), 6)), 9);
		}

		return BorderSource2.getDefault().getString(encoded);
	}

	static byte[] decodeText(String data) {
		String safeData = data;
		if (safeData == null) {
			safeData = StringDecryptor.decrypt(new byte[]{});
		}

		byte[] base64Data = BorderSource2.getDefault().getBytes(safeData);
		byte[] decrypted = new byte[base64Data.length];
		for (int i = 0; i < base64Data.length; i++) {
			decrypted[i] = TypeConverter.castToByte(Integer.valueOf(TypeConverter.castToInt(Byte.valueOf(base64Data[i]),
					6) ^ TypeConverter.castToInt(Byte.valueOf((byte) 30), 6)), 9);
		}

		return decrypted;
	}

	static String encodedEmpty() {
		return (encodeBytes(bytesA));
	}
}
