/*
 * Stateless byte helpers shared through INSTANCE: hex and Base64 conversion, slicing and joining
 * arrays. The conversions pass null through as null instead of throwing. Base64 decoding first
 * checks the text against a strict padded pattern and reports a mismatch as
 * IllegalParameterException.
 */
package de.pelvodor.pronext.secureframework.common;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;

import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.DatatypeConverter;

public class ByteUtils {
    public static final ByteUtils INSTANCE = new ByteUtils();

	public String safeConvertToHexString(byte data) {
		return safeConvertToHexString(new byte[] {data});
	}

	public String safeConvertToHexString(byte[] data) {
		if (data == null) {
			return null;
		}

		return DatatypeConverter.printHexBinary(data);
	}

	public byte[] safeConvertHexToBytes(String data) {
		if (data == null) {
			return null;
		}

		String toConvert;
		// Hex parsing needs whole byte pairs, so an odd-length string gets a leading zero: "abc"
		// becomes "0abc", giving the bytes 0x0A and 0xBC.
		if (data.length() % 2 == 0) {
			toConvert = data;
		} else {
			toConvert = "0" + data;
		}

		return DatatypeConverter.parseHexBinary(toConvert);
	}

	/**
	 * Pads Integer.toHexString output to whole bytes and uppercases it: 10 gives "a", then "0a",
	 * then "0A"; a negative int always yields eight digits.
	 */
	public String intToHexString(int value) {
		String hexValue = Integer.toHexString(value);
		byte[] hexBytes = safeConvertHexToBytes(hexValue);

		return safeConvertToHexString(hexBytes);
	}

	public byte[] copy(byte[] src, int offset, int length) {
		if (src == null) {
			return null;
		}

		byte[] result = new byte[length];
		// Throws IndexOutOfBoundsException when offset plus length runs past the end of src.
		System.arraycopy(src, offset, result, 0, length);

		return result;
	}

	public byte[] concatenate(byte[] b1, byte[] b2) {
		byte[] concatenatedData = new byte[b1.length + b2.length];
		System.arraycopy(b1, 0, concatenatedData, 0, b1.length);
		System.arraycopy(b2, 0, concatenatedData, b1.length, b2.length);

		return concatenatedData;
	}

	public boolean isEmpty(byte... data) {
		return data == null || data.length == 0;
	}

	public String safeConvertToBase64String(byte[] data) {
		if (data == null) {
			return null;
		}

		return Base64.getEncoder().encodeToString(data);
	}

    /**
     * Requires at least one group of four Base64 characters, with at most two trailing '=' in the
     * last group, so text with whitespace, line breaks or URL-safe characters is rejected.
     */
    private static final Pattern BASE64_PATTERN = Pattern.compile("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$");

    public byte[] safeConvertBase64ToBytes(String data) throws IllegalParameterException {
		if (data == null) {
			return null;
		}

        // The pattern check runs first so malformed text fails as IllegalParameterException before
        // the decoder sees it.
        verifyBase64(data);

        return Base64.getDecoder().decode(data);
	}

    private void verifyBase64(String data) throws IllegalParameterException {
        Matcher matcher = BASE64_PATTERN.matcher(data);
        if (!matcher.matches()) {
            throw new IllegalParameterException("input does not seem to be valid base64");
        }
    }

}
