/*
 * Table-driven CRC that shifts right, combining each byte with the low byte of the running value.
 * The running value starts with all 32 bits set and is complemented at the end.
 */
package com.aspose.note.internal;

import com.aspose.note.internal.types.TypeHelper;

public final class Crc32 extends Checksum
{
	private final static long[] crcTable = new long[256];
	private static boolean tableInitialized = false;
	private static long polynomial = 3988292384L;

	private static long initialCrc = 4294967295L;

	public Crc32()
	{
		super(initialCrc);
		this.initTable();
	}

	@Override
	protected long update(byte[] previousCrc, int offset, int length, long crc)
	{
		for (int i = offset; i < offset + length; i++)
		{
			// The new value is the old one shifted right by eight, XORed with the table entry
			// whose index is the data byte XOR the old low byte.
			crc = TypeHelper.castToUInt32(TypeHelper.castToUInt32(TypeHelper.castToUInt32(crc, 10) >> 8, 10) ^ TypeHelper.castToUInt32(crcTable[(int) (TypeHelper.castToUInt32(previousCrc[i], 6) ^ TypeHelper.castToUInt32(TypeHelper.castToUInt32(crc, 10) & 0xffL, 10))], 10), 10);
		}
		return crc;
	}

	@Override
	protected long finishValue(long crc)
	{
		return ~TypeHelper.castToUInt32(crc, 10);
	}

	private static void initTable()
	{
		// The table is static and is filled once, on first construction; entry 0 stays 0 because
		// its value never has a bit set.
		if (tableInitialized)
		{
			return;
		}

		for (long i = 0; TypeHelper.castToUInt32(i, 10) < 256L; i++)
		{
			long crc = i;
			for (int j = 0; j < 8; j++)
			{
				// The low bit is tested before the shift; when it was set, the shifted value is
				// XORed with the polynomial.
				boolean lowestBitSet = TypeHelper.castToUInt32(Long.valueOf(TypeHelper.castToUInt32(Long.valueOf(crc), 10) & 1L), 10) != 0L;
					crc = TypeHelper.castToUInt32(TypeHelper.castToUInt32(crc, 10) >> 1, 10);
				if (lowestBitSet)
				{
					crc = TypeHelper.castToUInt32(TypeHelper.castToUInt32(crc, 10) ^ TypeHelper.castToUInt32(polynomial, 10), 10);
				}
			}
			crcTable[(int) i] = crc;
		}

		tableInitialized = true;
	}
}
