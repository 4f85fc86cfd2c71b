/*
 * Reads little-endian integers from byte arrays; each public reader starts at offset 0 and
 * delegates to readLittleEndian, which assembles the requested byte count into a long that callers
 * narrow or convert.
 */
package com.aspose.tasks;

class LittleEndianReader
{

	public static int readInt(byte[] buffer, int offset)
	{
		// The cast keeps the low 32 bits, so four bytes with the top bit set yield a negative int.
		return (int)readLittleEndian(buffer, offset, 4);
	}

	public static int readInt(byte[] buffer)
	{
		return readInt(buffer, 0);
	}

	public static long readLong(byte[] a)
	{
		return readLong(a, 0);
	}

	public static long readUnsignedInt(byte[] a)
	{
		return readUnsignedInt(a, 0);
	}

	public static int readShort(byte[] a)
	{
		return readShort(a, 0);
	}

	static void fill(Integer[] a, int val)
	{
		for (int i = 0; i < a.length; i++)
		{
			a[i] = val;
		}
	}

	private static long readLong(byte[] src, int offset)
	{
		return readLittleEndian(src, offset, 8);
	}

	private static long readLittleEndian(byte[] src, int offset, int bytes)
	{
		long result = 0;

		// Walks from the highest-index byte down, shifting left 8 each step, so the byte at offset
		// ends least significant. Example: {0x01,0x02} with 2 bytes gives 0x0201 = 513.
		for (int i = offset + bytes - 1; i >= offset; i--)
		{
			result <<= 8;
			result |= com.aspose.tasks.private_.NumericConverter.ArrayConverter.widenByte((byte)(0xff & com.aspose.tasks.private_.NumericConverter.ArrayConverter.unboxByte(Byte.valueOf(src[i]), 6)), 6);
		}

		return result;
	}

	private static long readUnsignedInt(byte[] src, int offset)
	{
		return com.aspose.tasks.private_.NumericConverter.ArrayConverter.convertLong(readLittleEndian(src, offset, 4), 11);
	}

	private static int readShort(byte[] src, int offset)
	{
		return com.aspose.tasks.private_.NumericConverter.ArrayConverter.unboxShort(Short.valueOf((short)(int)readLittleEndian(src, offset, 2)), 7);
	}
}
