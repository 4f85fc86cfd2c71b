package de.dalrefen.commons.base64;

/**
 * Base64 decoding of the text found in XML documents (line breaks and other characters outside
 * the alphabet are skipped).
 */
public final class Base64 {

	private Base64() {
	}

	public static byte[] toBinary(String base64) {
		return java.util.Base64.getMimeDecoder().decode(base64);
	}
}
