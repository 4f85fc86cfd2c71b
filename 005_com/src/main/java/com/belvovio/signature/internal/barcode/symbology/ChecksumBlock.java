/*
 * Stores a byte array with an offset and a checksum computed once at construction. Int-array input
 * is first narrowed byte by byte, and later changes to the public fields do not update the
 * checksum.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.barcode.bits.IntBits;

/**
 * Module-private class holding the encoded data corresponding to a
 * candidate slice.
 */
class ChecksumBlock {
	public byte[] data;
	public int offset;
	public int checksum;

	public ChecksumBlock(byte[] data, int offset) {
		this.data = IntBits.castTo(SystemArray.wrap(data).copy(), byte[].class);
		this.offset = offset;
		this.checksum = checksum(this.data);
	}

	public ChecksumBlock(int[] data, int offset) {
		this.data = toBytes(data);
		this.offset = offset;
		this.checksum = checksum(this.data);
	}

	/**
	 * The char offset is widened to its unsigned code, from 0 to 65535.
	 */
	public ChecksumBlock(int[] data, char offset) {
		this.data = toBytes(data);
		this.offset = offset;
		this.checksum = checksum(this.data);
	}

	/**
	 * Sums IntBits.toBits(b, 6) over every byte, so an empty array gives 0.
	 */
	protected static int checksum(byte[] data) {
		int result = 0;
		for (int i = 0; i < data.length; i++) {
			result += IntBits.toBits(data[i], 6);
		}
		return result;
	}

	protected byte[] toBytes(int[] data) {
		byte[] result = new byte[data.length];
		for (int i = 0; i < result.length; i++) {
			// The cast keeps only the low 8 bits, so 300 becomes 44 and 200 becomes -56.
			result[i] = (byte) data[i];
		}
		return result;
	}
}
