/*
 * Writes integers to a PageSource through an IntParser, passing each multi-byte value through the
 * same BinaryUtils swap routines that DataReader uses. Bytes and byte arrays go through as given,
 * and flush is passed on to the IntParser.
 */
package com.belvovio.signature.internal.pdf;

public final class DataWriter
{

	private IntParser writer;

	public DataWriter(PageSource _stream) throws Exception
	{
		writer = new IntParser(_stream);
	}

	public final PageSource getStream() throws Exception
	{
		return writer.getStream();
	}

	public final void writeInt(int value) throws Exception
	{
		writer.writeInt32(BinaryUtils.swapInt32(value));
	}

	public final void writeUInt(int value) throws Exception
	{
		writer.writeInt32((int)(long)BinaryUtils.swapUInt32(value));
	}

	public final void writeShort(int value) throws Exception
	{
		// The cast keeps only the low 16 bits of value.
		writer.writeInt16(BinaryUtils.swapInt16((short)value));
	}

	public final void writeUShort(int value) throws Exception
	{
		writer.writeUInt16(BinaryUtils.swapUInt16((short)value));
	}

	public final void writeInt24(int value) throws Exception
	{
		// Writes the low 24 bits, most significant byte first, in the order DataReader.readInt24
		// reads them: 66051 gives bytes 01 02 03. Bits above 24 are dropped.
		writer.writeByte((byte)(value >> 16 & 0xFF)); //3
		writer.writeByte((byte)(value >> 8 & 0xFF)); //2
		writer.writeByte((byte)(value & 0xFF)); //1
	}

	public final void writeInt64(long value) throws Exception
	{
		writer.writeInt64(BinaryUtils.swapInt64(value));
	}

	public final void writeByte(byte value) throws Exception
	{
		writer.writeByte(value);
	}

	public final void write(byte[] buf, int offset, int count) throws Exception
	{
		writer.write(buf, offset, count);
	}

	public final void writeBytes(byte[] buf) throws Exception
	{
		writer.write(buf, 0, buf.length);
	}

	public final void flush() throws Exception
	{
		writer.flush();
	}
}
