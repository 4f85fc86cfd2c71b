/*
 * Record of type 61754 with an 8-byte body: a signed flag word followed by an unsigned 32-bit
 * offset.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class OffsetRecord2 extends RecordBase
{
	private int flags;
	private long offset;

	public OffsetRecord2()
	{
		getHeader().setRecordType(61754);
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		flags = reader.readInt32();
		offset = reader.readUInt32();
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		writer.writeInt32(flags);
		writer.writeUInt32(offset & 4294967295L);
	}

	@Override
	public int getBodySize()
	{
		// One int plus one unsigned int, 4 + 4 bytes.
		return 8;
	}

	public final void setFlag0(boolean value)
	{
		if (value)
		{
			flags |= 1;
		}
		else
		{
			flags &= ~1;
		}

	}

	/**
	 * Stores the int's bit pattern as unsigned, so -2 becomes 4294967294, and writeBody writes it
	 * unchanged.
	 */
	public final void setOffset(int value)
	{
		offset = (long) value & 4294967295L;
	}
}
