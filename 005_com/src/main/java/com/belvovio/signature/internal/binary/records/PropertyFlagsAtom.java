/*
 * Record 61755 with an 8-byte body: a 32-bit flag word, where bit 0x01 is enabled and bit 0x02 is
 * locked, followed by an unsigned 32-bit value.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class PropertyFlagsAtom extends RecordBase
{
	private int flags;
	private long value;

	public PropertyFlagsAtom()
	{
		getHeader().setRecordType(61755);
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		flags = reader.readInt32();
		value = reader.readUInt32();
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		writer.writeInt32(flags);
		// setValue stores any long, but only its low 32 bits are written, e.g. 0x100000005 goes
		// out as 5.
		writer.writeUInt32(value & 0xffffffffL);
	}

	@Override
	public int getBodySize()
	{
		return 8;
	}

	public final boolean isEnabled()
	{
		return (flags & 0x01) == 1;
	}

	public final void setEnabled(boolean value)
	{
		// Changes only bit 0x01, so other bits read from a file are kept when the record is
		// written.
		if (value)
		{
			flags |= 0x01;
		}
		else
		{
			flags &= ~0x01;
		}
	}

	public final boolean isLocked()
	{
		return (flags & 0x02) == 2;
	}

	public final void setLocked(boolean value)
	{
		if (value)
		{
			flags |= 0x02;
		}
		else
		{
			flags &= ~0x02;
		}
	}

	public final long getValue()
	{
		return value;
	}

	public final void setValue(long value)
	{
		this.value = value;
	}

}
