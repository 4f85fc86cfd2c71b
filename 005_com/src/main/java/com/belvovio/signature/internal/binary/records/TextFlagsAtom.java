/*
 * Record 61747 with a fixed 16-byte body: a 32-bit flag word followed by three unsigned 32-bit
 * values, read and written in the same order.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class TextFlagsAtom extends RecordBase
{
	private int flags;
	private long primaryValue;
	private long secondaryValue;
	private long tertiaryValue;

	public TextFlagsAtom()
	{
		getHeader().setRecordType(61747);
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		flags = reader.readInt32();
		primaryValue = reader.readUInt32();
		secondaryValue = reader.readUInt32();
		tertiaryValue = reader.readUInt32();
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		writer.writeInt32(flags);
		// The value setters accept any long, but only the low 32 bits of each are written.
		writer.writeUInt32(primaryValue & 0xffffffffL);
		writer.writeUInt32(secondaryValue & 0xffffffffL);
		writer.writeUInt32(tertiaryValue & 0xffffffffL);
	}

	@Override
	public int getBodySize()
	{
		return 16;
	}

	public final boolean isAuto()
	{
		// Bit 0x01 is the auto flag and bit 0x04 the extra flag; setters change only their own
		// bit, so bit 0x02 and any other bits from the file pass through unchanged.
		return (flags & 0x01) == 1;
	}

	public final void setAuto(boolean value)
	{
		if (value)
		{
			flags |= 0x01;
		}
		else
		{
			flags &= ~0x01;
		}
	}

	public final void setHasExtra(boolean value)
	{
		if (value)
		{
			flags |= 0x04;
		}
		else
		{
			flags &= ~0x04;
		}
	}

	public final long getPrimaryValue()
	{
		return primaryValue;
	}

	public final void setPrimaryValue(long value)
	{
		primaryValue = value;
	}

	public final void setSecondaryValue(long value)
	{
		secondaryValue = value;
	}

	public final void setTertiaryValue(long value)
	{
		tertiaryValue = value;
	}

}
