/*
 * Wraps a BinaryReader over a PageSource, passing each multi-byte integer it reads through a
 * BinaryUtils swap routine. Single bytes, byte arrays and byte-based chars pass through unchanged.
 * The 24-bit value is put together here from three raw bytes.
 */
package com.belvovio.signature.internal.pdf;

public final class DataReader
{
	private BinaryReader reader;

	public DataReader(PageSource stream)
	{
		reader = new BinaryReader(stream);
	}

	public final PageSource getStream()
	{
		return reader.getStream();
	}

	public final int readInt() throws Exception
	{
		return BinaryUtils.swapInt32(reader.readInt32());
	}

	public final int readUInt() throws Exception
	{
		return BinaryUtils.swapUInt32(reader.readUInt32());
	}

	public final short readShort() throws Exception
	{
		return BinaryUtils.swapInt16(reader.readInt16());
	}

	public final short readUShort() throws Exception
	{
		return BinaryUtils.swapUInt16(reader.readUInt16());
	}

	public final long readInt64() throws Exception
	{
		return BinaryUtils.swapInt64(reader.readInt64());
	}

	public final int readInt24() throws Exception
	{
		// The first byte is the most significant: bytes 01 02 03 give 0x010203 = 66051. The sum
		// never exceeds 0xFFFFFF, so the result is never negative.
		int n = 0;
		byte[] bytes = reader.readBytes(3);
		for (int c = 2, k = 1; c >= 0; c--)
		{
			n += (bytes[c] & 0xFF) * k;
			k <<= 8;
		}
		return n;
	}

	public final byte readByte() throws Exception
	{
		return reader.readByte();
	}

	public final byte peekByte() throws Exception
	{
		return reader.peekByte();
	}

	public final byte[] readBytes(int count) throws Exception
	{
		return reader.readBytes(count);
	}

	public final int read(byte[] buffer, int offset, int count) throws Exception
	{
		return reader.read(buffer, offset, count);
	}

	public final char[] readChars(int count) throws Exception
	{
		char[] buffer = new char[count];
		for (int i = 0; i < buffer.length; i++)
		{
			// Each byte becomes one char in 0..255 through & 0xFF, so no character decoding is
			// applied.
			buffer[i] = (char)(reader.readByte() & 0xFF);
		}
		return buffer;
	}
}
