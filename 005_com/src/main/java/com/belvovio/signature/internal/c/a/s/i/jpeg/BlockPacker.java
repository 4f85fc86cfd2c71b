package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.exceptions.SignatureException;

/**
 * Packs, spreads, trims and pads blocks of short values.
 * 
 */
public class BlockPacker {
	private static final int MAX_RES_WIDTH = 8;
	private static final int MAX_RES_SQUARE = MAX_RES_WIDTH * MAX_RES_WIDTH;

	/**
	 * Packs the columns.
	 * 
	 * @param data
	 *            The data.
	 * @param columns
	 *            The columns.
	 * @return True if successful.
	 */
	public static boolean packColumns(short[] data, short[][] columns) {
		// Cleared first so a length mismatch leaves the out parameter null.
		columns[0] = null;

		if (data == null) {
			throw new ArgumentNullException2("data");
		}

		if (data.length != MAX_RES_SQUARE) {
			return false;
		}

		columns[0] = new short[MAX_RES_WIDTH];

		// Packs only when every value outside column zero is zero; on a stray non-zero value false
		// is returned with columns[0] already partly filled.
		for (int i = 0; i < MAX_RES_SQUARE; i++) {
			// Go through first column and test all other zeroes
			if (i % MAX_RES_WIDTH == 0) {
				columns[0][i / MAX_RES_WIDTH] = data[i];
			} else if (data[i] != 0) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Spreads the columns.
	 * 
	 * @param packedData
	 *            The packed data.
	 * @param columns
	 *            The columns.
	 * @return True if successful.
	 */
	public static boolean spreadColumns(short[] packedData, short[][] columns) {
		// Inverse of packColumns: the 8 values land at indices 0, 8, ..., 56 and every other entry
		// stays zero.
		columns[0] = null;

		if (packedData == null) {
			throw new ArgumentNullException2("packedData");
		}

		if (packedData.length != MAX_RES_WIDTH) {
			return false;
		}

		columns[0] = new short[MAX_RES_SQUARE];

		for (int i = 0; i < MAX_RES_WIDTH; i++) {
			columns[0][i * MAX_RES_WIDTH] = packedData[i];
		}

		return true;
	}

	/**
	 * Trims the trailing zeros.
	 * 
	 * @param data
	 *            The data.
	 * @return An array of trimmed data.
	 */
	public static short[] trimTrailingZeros(short[] data) {
		if (data == null) {
			throw new ArgumentNullException2("data");
		}

		short[] result = new short[] {};
		if (data.length < 2) {
			if (data.length == 1) {
				result = new short[] { data[0] };
			}

			return result;
		}

		// Calculate how many zeroes to the end
		int zeroes = 0;
		// Stops before index 0, so the first value is always kept: {5,0,3,0,0} gives {5,0,3} and
		// {0,0,0} gives {0}.
		for (int i = data.length - 1; i != 0; i--) {
			if (data[i] != 0) {
				break;
			}

			zeroes++;
		}

		int newLength = data.length - zeroes;
		result = new short[newLength];
		System.arraycopy(data, 0, result, 0, newLength);

		return result;
	}

	/**
	 * Pads to length.
	 * 
	 * @param data
	 *            The data.
	 * @param unpackedLength
	 *            The unpacked length.
	 * @return The padded data.
	 */
	public static short[] padToLength(short[] data, int unpackedLength) {
		if (data == null) {
			throw new ArgumentNullException2("data");
		}

		if (data.length > unpackedLength) {
			throw new SignatureException("Data length is greater than unpacked length");
		}

		// Missing tail entries stay zero, e.g. {1,2} padded to 4 gives {1,2,0,0}.
		short[] result = new short[unpackedLength];
		System.arraycopy(data, 0, result, 0, data.length);
		return result;
	}
}
