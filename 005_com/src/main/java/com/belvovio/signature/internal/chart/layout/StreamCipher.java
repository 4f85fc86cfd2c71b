/*
 * Derives long values by passing inputs through Formula2.encodeFunction with a formula list,
 * combining them with one of two seeds set at construction. The transform methods first let
 * advanceCounter adjust the input from a control byte in the stream, then apply two nested
 * encodings. The mix methods apply one encoding and never read the stream.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;

class StreamCipher {
	private long lowSeed;
	private long highSeed;

	public StreamCipher(long seed1, long seed2) {
		this.lowSeed = 0;
		this.highSeed = 0;

		this.lowSeed = seed1;
		this.highSeed = seed2;
	}

	/**
	 * The adjusted input is encoded with lowSeed under opcode 0, and that result becomes an
	 * argument of an outer opcode 1 encoding.
	 */
	public long transformLow(GenericList<Formula> code, long data, byte[] stream) {
		long[] temp = new long[] { data };
		advanceCounter(code, temp, stream);
		return Formula2.encodeFunction(code, (byte) 1, -27273042329608L, Formula2.encodeFunction(code, (byte) 0,
				temp[0], -27273042329602L, this.lowSeed), 0L);
	}

	public long transformHigh(GenericList<Formula> code, long data, byte[] stream) {
		long[] temp = new long[] { data };
		advanceCounter(code, temp, stream);
		return Formula2.encodeFunction(code, (byte) 1, -27273042329609L, Formula2.encodeFunction(code, (byte) 0,
				temp[0], -27273042329603L, this.highSeed), 0L);
	}

	public long mixLow(GenericList<Formula> code, long data, byte[] stream) {
		return Formula2.encodeFunction(code, (byte) 0, data, -27273042329602L, this.lowSeed);
	}

	public long mixHigh(GenericList<Formula> code, long data, byte[] stream) {
		return Formula2.encodeFunction(code, (byte) 0, data, -27273042329603L, this.highSeed);
	}

	// The low two bits of the control nibble drive the low seed, the high two bits the high seed.
	private void advanceCounter(GenericList<Formula> code, long[] data, byte[] stream) {
		// Only inputs below the threshold constant are treated as stream positions; any other
		// input is left unchanged.
		if (data[0] >= -27273042329600L) {
			return;
		}
		// Counts down from the threshold: an input one below it gives index 0, two below gives
		// index 1.
		int index = (int) (-27273042329600L - data[0] - 1L);
		if (index >= stream.length) {
			return;
		}
		// A zero nibble means no adjustment. For a stream byte 0x26 the nibble is 6, so lowControl
		// is 2 and highControl is 4.
		byte control = (byte) (stream[index] & 0xF);
		if (control == 0) {
			return;
		}
		byte lowControl = (byte) (control & 3);
		byte highControl = (byte) (control & 12);
		long lowEffect;
		long highEffect;
		// The low step runs first, so when both parts are set the high step works on the already
		// adjusted value.
		if (lowControl != 0) {
			lowEffect = Formula2.encodeFunction(code, (byte) 3, Formula2.encodeFunction(code, (byte) 1,
					-27273042329602L, 0L, -27273042329603L), Formula2.encodeFunction(code, (byte) 0,
							-27273042329603L, 1L, -27273042329602L), 1L);
			if (lowControl == 1) {
				data[0] = Formula2.encodeFunction(code, (byte) 0, data[0], lowEffect, 1L);
			} else if (lowControl == 2) {
				long left = Formula2.encodeFunction(code, (byte) 1, this.lowSeed, 0L, data[0]);
				long combined = Formula2.encodeFunction(code, (byte) 0, left, lowEffect, 1L);
				data[0] = Formula2.encodeFunction(code, (byte) 1, this.lowSeed, 0L, combined);
			} else {
				long expr = Formula2.encodeFunction(code, (byte) 0, this.lowSeed, 1L, 2L);
				long right = Formula2.encodeFunction(code, (byte) 1, data[0], 0L, expr);
				long withEffect = Formula2.encodeFunction(code, (byte) 0, right, lowEffect, 1L);
				data[0] = Formula2.encodeFunction(code, (byte) 1, withEffect, expr, 0L);
			}
		}
		if (highControl != 0) {
			highEffect = Formula2.encodeFunction(code, (byte) 3, Formula2.encodeFunction(code, (byte) 1,
					-27273042329603L, 0L, -27273042329602L), Formula2.encodeFunction(code, (byte) 0,
							-27273042329602L, 1L, -27273042329603L), 1L);
			// Mirrors the low step with highSeed; the masked values are 4, 8 or 12, and 12 takes
			// the last branch.
			if (highControl == 4) {
				data[0] = Formula2.encodeFunction(code, (byte) 0, data[0], highEffect, 1L);
			} else if (highControl == 8) {
				long left = Formula2.encodeFunction(code, (byte) 1, this.highSeed, 0L, data[0]);
				long combined = Formula2.encodeFunction(code, (byte) 0, left, highEffect, 1L);
				data[0] = Formula2.encodeFunction(code, (byte) 1, this.highSeed, 0L, combined);
			} else {
				long expr = Formula2.encodeFunction(code, (byte) 0, this.highSeed, 1L, 2L);
				long right = Formula2.encodeFunction(code, (byte) 1, data[0], 0L, expr);
				long withEffect = Formula2.encodeFunction(code, (byte) 0, right, highEffect, 1L);
				data[0] = Formula2.encodeFunction(code, (byte) 1, withEffect, expr, 0L);
			}
		}
	}
}
