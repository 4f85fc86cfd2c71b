/*
 * Precomputes a 256-entry table for the reflected polynomial 0xedb88320 once per class load, and
 * update then folds each byte of a buffer range into the running crc and adds the count to
 * totalBytes.
 */
package com.belvovio.signature.internal.c.a.s.i.compression;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;

class Crc32 {

	private long crc;
	private long totalBytes;
	private static final long[] crcTable;

	static {
		long polynomial = 0xedb88320L;
		crcTable = new long[256];

		for (long i = 0; i < 256; i++) {
			long c = i;
			for (long k = 8; k > 0; k--) {
				if ((c & 1) == 1) {
					c = (c >> 1) ^ polynomial;
				} else {
					c >>= 1;
				}
			}

			crcTable[(int) i] = c;
		}
	}

	// Update running crc calculation with the value.
	public void update(byte[] data, int offset, int count) {
		if (data == null) {
			throw new ArgumentException2("CompressorException: The data buffer must not be null.");
		}
		for (int i = 0; i < count; i++) {
			// The low byte of crc XOR the input byte picks the table entry; offset plus count
			// beyond the end of data throws an index exception.
			crc = (crc >> 8) ^ crcTable[(int) ((data[offset + i] & 0xff) ^ (crc & 0xffL))];
		}

		totalBytes += count;
	}
}
