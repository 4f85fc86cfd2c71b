/*
 * Record 1024, version 2, with a fixed 12-byte body: an unsigned 32-bit offset and two signed
 * 32-bit ints, read and written in that order.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class SlideInfoAtom2 extends RecordBase
{
	private long offset;
	private int version;
	/**
	 * Stays 2 until readBody replaces it; there is no setter, so only a read changes it.
	 */
	private int lastView = 2;

	SlideInfoAtom2()
	{
		getHeader().setVersion((byte) 2);
		getHeader().setRecordType(1024);
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		offset = reader.readUInt32();
		version = reader.readInt32();
		lastView = reader.readInt32();
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		// Only the low 32 bits of offset are written.
		writer.writeUInt32(offset & 0xffffffffL);
		writer.writeInt32(version);
		writer.writeInt32(lastView);
	}

	@Override
	public int getBodySize()
	{
		return 12;
	}

	public final long getOffset()
	{
		return offset;
	}

	public final void setOffset(long value)
	{
		offset = value;
	}

	public final void setVersionFlag(boolean value)
	{
		version = value ? 1 : 0;
	}

}
