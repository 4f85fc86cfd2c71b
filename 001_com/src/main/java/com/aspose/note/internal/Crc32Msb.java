/*
 * Table-driven CRC that shifts left, most significant bit first. It starts from zero and has no
 * final step, so the result is the running value itself.
 */
package com.aspose.note.internal;

import com.aspose.note.internal.types.TypeHelper;

public final class Crc32Msb extends Checksum
{
	private final static long[] crcTable = new long[256];
	private static boolean tableInitialized = false;

	private static long polynomial = 175L;
	private static long initialCrc = 0L;

	public Crc32Msb()
	{
		super(initialCrc);
		this.initTable();
	}

	@Override
	protected long update(byte[] previousCrc, int offset, int length, long crc)
	{
		for (int i = offset; i < offset + length; i++)
		{
			// Shifts the value left by eight and XORs in the entry whose index is the data byte
			// XOR the old top byte; the cast keeps the shift within 32 bits.
			crc = TypeHelper.castToUInt32(TypeHelper.castToUInt32(TypeHelper.castToUInt32(crc, 10) << 8, 10) ^ TypeHelper.castToUInt32(crcTable[(int) (TypeHelper.castToUInt32(previousCrc[i], 6) ^ TypeHelper.castToUInt32(TypeHelper.castToUInt32(crc, 10) >> 24, 10))], 10), 10);
		}
		return crc;
	}

	private static void initTable()
	{
		if (tableInitialized)
		{
			return;
		}
		for (long i = 0; TypeHelper.castToUInt32(i, 10) < 256L; i++)
		{
			// Each index starts in the top byte. For example, 0x80 gives 0x80000000, whose first
			// step shifts to zero and then XORs in the polynomial.
			long crc = TypeHelper.castToUInt32(TypeHelper.castToUInt32(i, 10) << 24, 10);
			for (int j = 0; j < 8; j++)
			{
				boolean highestBitSet = TypeHelper.castToUInt32(Long.valueOf(TypeHelper.castToUInt32(Long.valueOf(crc), 10) & 0x80000000L), 10) != 0L;
					crc = TypeHelper.castToUInt32(TypeHelper.castToUInt32(crc, 10) << 1, 10);
				if (highestBitSet)
				{
					crc = TypeHelper.castToUInt32(TypeHelper.castToUInt32(crc, 10) ^ TypeHelper.castToUInt32(polynomial, 10), 10);
				}
			}
			crcTable[(int) i] = crc;
		}
		tableInitialized = true;
	}
}
