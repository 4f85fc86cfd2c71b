/*
 * Decodes bits from a byte array with a binary arithmetic decoder. value holds the coded bits,
 * range the current interval width, and bitCount tracks when the next 16-bit word must be merged
 * in. Every read calls normalize first, then splits range by an 8-bit probability and picks the
 * bit by comparing value with that split. Literals, signed values, probability lists and trees are
 * all built on readBoolByte.
 */
package com.belvovio.signature.internal.c.a.i.internal.inflate;

import com.belvovio.signature.internal.shaded.media.imaging.internal.codec.EncoderTables;
import com.belvovio.signature.internal.environment.BooleanUtil;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.webp.BitInput;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

/**
 * Binary arithmetic decoder over a byte array. bitCount starts at -8, and a 16-bit word is read
 * whenever it reaches zero or above.
 */
public class BoolDecoder implements Disposable {
	private final BitInput valueReader;
	private final ByteStream input;

	/**
	 * range and bitCount must be set before the first word is read. That word is shifted left by 8
	 * so its top byte lines up with split << 16 in the bit reads.
	 */
	BoolDecoder(byte[] data) {
		setRange(255);
		setBitCount(-8);

		input = new MemoryStream(data);
		valueReader = new BitInput(input);

		setValue(((long) valueReader.readWord(true)) << 8);
	}

	int getRange() {
		return range;
	}

	private void setRange(int value) {
		this.range = value;
	}

	private int range;

	int getBitCount() {
		return bitCount;
	}

	private void setBitCount(int value) {
		this.bitCount = value;
	}

	private int bitCount;

	long getValue() {
		return value;
	}

	private void setValue(long value) {
		this.value = value;
	}

	private long value;

	/**
	 * Reads one bit per probability byte, most significant bit first, and stops at the first zero
	 * byte. For example, {200, 100, 0} with decoded bits 1 and 0 gives 2.
	 */
	int readUnsignedBits(byte[] tree) {
		int val = 0;
		for (byte b : tree) {
			if ((b & 0xFF) == 0) {
				return val;
			}
			val = (val << 1) + (readBoolByte(Byte.toUnsignedInt(b)) & 0xFF);
		}
		return val;
	}

	int readMvComponent() {
		// Doubles a 7-bit literal and turns a zero result into 1. A literal of 3 gives 6, and a
		// literal of 0 gives 1.
		int res = readLiteral(7) << 1;
		res = res + BooleanUtil.toInt(Boolean.valueOf(res == 0));
		return res;
	}

	byte readBoolByte(int prob) {
		long c = normalize();
		// Worked example: with range 255 and prob 128, split is 1 + (254 * 128 >> 8) = 128. The
		// bit is 1 when c >= 128 << 16, leaving range 127; otherwise range becomes 128.
		int split = 1 + (((getRange() - 1) * prob) >> 8);
		long bigsplit = split << 16;
		boolean bit = c >= bigsplit;
		setRange((bit) ? getRange() - split : split);
		setValue((bit ? c - bigsplit : c));
		return BooleanUtil.toByte(Boolean.valueOf(bit));
	}

	byte readBit() {
		return readBoolByte(128);
	}

	/**
	 * Same decision as readBoolByte, returning the bit as 0 or 1.
	 */
	int readBoolInt(int prob) {
		long c = normalize();
		int split = 1 + (((getRange() - 1) * prob) >> 8);
		long bigsplit = split << 16;
		if (c >= bigsplit) {
			setRange(getRange() - split);
			setValue(c - bigsplit);
			return 1;
		} else {
			setRange(split);
			setValue(c);
			return 0;
		}
	}

	/**
	 * A zero flag returns 0 without reading the n-bit magnitude. Otherwise the magnitude is
	 * followed by a sign bit.
	 */
	int readSignedValue(int n) {
		int v;
		if ((readBit() & 0xFF) == 0) {
			return 0;
		}
		v = readLiteral(n);
		if ((readBit() & 0xFF) != 0) {
			v = -v;
		}

		return v;
	}

	/**
	 * Starts at node 0 and uses p[node] as the probability. A positive entry is the next node; the
	 * walk ends at zero or a negative entry, whose negation is returned. With t[0] = {-2, 2} and a
	 * decoded 0, the result is 2.
	 */
	int readTree(byte[][] t, byte[] p) {
		byte b = 0;

		do {
			b = t[b][readBoolByte(Byte.toUnsignedInt(p[b]))];
		} while (b > 0);

		return (int) -b;
	}

	int readLiteral(int n) {
		int condensed = 0;
		while (n-- > 0) {
			int bit = readBit() & 0xff;
			condensed = (condensed << 1) | bit;
		}

		return condensed;
	}

	private long normalize() {
		// The shift for the current range comes from NORM_SHIFT and scales range and value alike.
		// Once bitCount reaches zero and bytes remain, the next word is ORed in at bit position
		// count and 16 is subtracted. At end of input no word is added.
		int shift = (EncoderTables.NORM_SHIFT[getRange()] & 0xFF);
		int count = getBitCount();
		long val = getValue();

		setRange(getRange() << shift);

		long value = (val << shift);
		count += shift;

		if (count >= 0) {
			if (input.getPosition() < input.getLength()) {
				value |= valueReader.readWord(true) << count;
				count -= 0x10;
			}
		}
		setBitCount(count);

		return value;
	}

	@Override
	public void dispose() {
		input.dispose();
	}
}
