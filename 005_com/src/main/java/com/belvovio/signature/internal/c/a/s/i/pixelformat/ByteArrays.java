/*
 * Narrows an int array to bytes by keeping each value's low eight bits. A null array gives null
 * and an empty array gives a new empty array.
 */
package com.belvovio.signature.internal.c.a.s.i.pixelformat;

public final class ByteArrays {

	/*
	 * Convert Int Array to Byte Array
	 */
	public static byte[] toByteArray(final int[] src, final byte[] buffer) {
		if (src == null) { return null; }
		if (src.length == 0) { return new byte[0]; }
		final byte[] result;
		if (buffer == null) {
			result = new byte[src.length];
		} else {
			// A supplied buffer is filled as is, so it must hold at least src.length bytes.
			result = buffer;
		}

		for (int i = 0; i < src.length; i++) {
			result[i] = (byte) src[i];
		}
		return result;
	}

}
