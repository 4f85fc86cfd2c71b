/*
 * Turns each written block into a complete LZW code stream. An optional RowPredictor transforms
 * the data first. encode then emits a clear code, codes 9 to 12 bits wide packed high bit first,
 * and an end-of-data code. Every write resets the table and the bit state, so one call yields one
 * self-contained stream.
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

class LzwEncodeStream extends FilterStreamBase
{
	private static final int MAX_TABLE_SIZE = 5021;

	private final int[] codes = new int[MAX_TABLE_SIZE];
	private final int[] prefixes = new int[MAX_TABLE_SIZE];
	private final byte[] suffixes = new byte[MAX_TABLE_SIZE];
	private MemoryStream input;
	private int bitBuffer;
	private int bitMask;
	private int codeBits;

	private RowPredictor predictor;

	public LzwEncodeStream(ByteStream baseStream)
	{
		super(baseStream);
	}

	public LzwEncodeStream(ByteStream baseStream, int type, int colors, int bits, int columns)
	{
		this(baseStream);
		if (type != 1)
		{
			predictor = new RowPredictor(type, colors, bits, columns);
		}
		else
		{
			predictor = null;
		}
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		if (predictor != null)
		{
			// Rewound so that encode reads the predicted data from its first byte.
			input = predictor.apply(new MemoryStream(buffer, offset, count));
			input.setPosition(0);
		}
		else
		{
			input = new MemoryStream(buffer, offset, count);
		}

		resetState();
		clearTable();
		encode();
	}

	private void resetState()
	{
		bitBuffer = 0;
		bitMask = 0x80;
		codeBits = 9;
	}

	private void clearTable()
	{
		for (int i = 0; i < codes.length; i++)
		{
			codes[i] = -1;
		}
	}

	/**
	 * Emits the last partial byte with its unused low bits left as zero, and nothing when no bits
	 * are pending.
	 */
	private void flushBits() {

		if (bitMask != 0x80)
		{
			baseStream.writeByte((byte) bitBuffer);
		}
	}

	private void writeBit(boolean b) {

		if (b)
		{
			bitBuffer |= bitMask;
		}

		bitMask >>= 1;

		if (bitMask == 0)
		{
			baseStream.writeByte((byte) bitBuffer);
			bitBuffer = 0;
			bitMask = 0x80;
		}
	}

	private void writeCode(int code) {

		// Sends exactly codeBits bits, high bit first. At 9 bits, code 256 goes out as a one
		// followed by eight zeros.
		for (int i = 1 << (codeBits - 1); i != 0; i >>= 1)
		{
			writeBit((i & code) != 0);
		}
	}

	private void encode() {

		final int EodCode = 257;
		final int ClearTableCode = 256;
		final int FirstFreeSlot = 258;

		int nextFreeSlot = FirstFreeSlot;
		int prevIndex = input.readByte();

		if (prevIndex == -1)
		{
			prevIndex = EodCode;
		}

		writeCode(ClearTableCode);

		int suffix;

		while ((suffix = input.readByte()) != -1)
		{
			int index = findSlot(prevIndex, suffix);

			// Once the next code would need one more bit, the width grows. At 12 bits the table is
			// cleared instead, and a clear code tells the decoder to restart at 9 bits.
			if (nextFreeSlot == (1 << codeBits))
			{
				if (codeBits < 12)
				{
					codeBits += 1;
				}
				else
				{
					nextFreeSlot = FirstFreeSlot;
					clearTable();
					writeCode(ClearTableCode);
					codeBits = 9;
				}
			}

			// A filled slot means prefix plus suffix is a known string, so the match is extended.
			// Otherwise the string is registered, and the code for the longest match is written.
			if (codes[index] != -1)
			{
				prevIndex = codes[index];
			}
			else
			{
				codes[index] = nextFreeSlot++;
				prefixes[index] = prevIndex;
				suffixes[index] = (byte) suffix;
				writeCode(prevIndex);
				prevIndex = suffix;
			}
		}

		writeCode(prevIndex);
		writeCode(EodCode);
		flushBits();
	}

	/**
	 * Uses open addressing. Probes step backwards by TableSize minus the start index, with
	 * wraparound, until they reach an empty slot or a matching prefix and suffix. For codeBits 9,
	 * suffix 65 and prefix 66, the start is 130 xor 66 = 192. If that slot is taken, the next
	 * probe is 192 - 4829 + 5021 = 384.
	 */
	private int findSlot(int prevIndex, int suffix) {

		final int TableSize = 5021;
		int index = (suffix << (codeBits - 8)) ^ prevIndex;
		int offset = index == 0 ? 1 : TableSize - index;

		while (codes[index] != -1)
		{
			if ((prefixes[index] == prevIndex) && ((suffixes[index] & 255) == (suffix & 255)))
			{
				break;
			}
			index -= offset;

			if (index < 0)
			{
				index += TableSize;
			}
		}
		return index;
	}
}
