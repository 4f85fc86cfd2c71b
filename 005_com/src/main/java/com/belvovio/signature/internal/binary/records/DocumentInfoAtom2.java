/*
 * Record 61736 with a fixed 16-byte body: three unsigned 32-bit values held in longs, then a
 * signed 32-bit flag word.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class DocumentInfoAtom2 extends RecordBase
{
	private long x1;
	private long y1;
	private long x2;
	private int flags;

	public DocumentInfoAtom2()
	{
		getHeader().setRecordType(61736);
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		x1 = reader.readUInt32();
		y1 = reader.readUInt32();
		x2 = reader.readUInt32();
		flags = reader.readInt32();
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		// Masking writes only the low 32 bits, so a larger long passed to setY1 or setX2 is
		// truncated on output.
		writer.writeUInt32(x1 & 0xffffffffL);
		writer.writeUInt32(y1 & 0xffffffffL);
		writer.writeUInt32(x2 & 0xffffffffL);
		writer.writeInt32(flags);
	}

	@Override
	public int getBodySize()
	{
		return 16;
	}

	public final int getX1()
	{
		// The narrowing cast gives negative results above 0x7FFFFFFF, e.g. 0xFFFFFFFF returns -1;
		// setX1 reverses this by masking -1 back to 4294967295.
		return (int) x1;
	}

	public final void setX1(int value)
	{
		x1 = value & 0xffffffffL;
	}

	public final long getY1()
	{
		return y1;
	}

	public final void setY1(long value)
	{
		y1 = value;
	}

	public final long getX2()
	{
		return x2;
	}

	public final void setX2(long value)
	{
		x2 = value;
	}

	public final int getFlags()
	{
		return flags;
	}

	public final void setFlags(int value)
	{
		flags = value;
	}

}
