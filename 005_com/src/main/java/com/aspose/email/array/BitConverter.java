/*
 * Reads integers from a byte array and converts numbers to bytes, all through BitHelper; each byte
 * offset is multiplied by eight (off << 3) before the call.
 */
package com.aspose.email.array;

import com.aspose.email.internal.bits.BitHelper;

public class BitConverter {

	public static int toUInt16(byte[] bytes, int off) {
		// The mask keeps results in 0..65535; toUInt32 likewise returns 0..4294967295 in a long.
		return ((int) (BitHelper.readInt16(bytes, (off << 3), true) & 0xffff));
	}

	public static long toUInt32(byte[] bytes, int off) {
		return ((long) (BitHelper.readInt32(bytes, (off << 3), true) & 0xFFFFFFFFl));
	}

	public static long toUInt64(byte[] bytes, int off) {
		// No mask is applied, so values above Long.MAX_VALUE come back negative, the same as
		// toInt64.
		return (BitHelper.readInt64(bytes, (off << 3), true));
	}

	public static int toInt32(byte[] bytes, int off) {
		return ((int) (BitHelper.readInt32(bytes, (off << 3), true)));
	}

	public static long toInt64(byte[] bytes, int off) {
		return (BitHelper.readInt64(bytes, (off << 3), true));
	}

	public static byte[] getBytesDouble(double value) {
		return BitHelper.doubleToBytes(value, true);
	}

	public static byte[] getBytesInt32(int value) {
		return BitHelper.int32ToBytes(value, true);
	}
}
