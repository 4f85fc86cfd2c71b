/*
 * Serializes a fixed 20-byte record body: three unsigned 32-bit coordinates, one reserved word and
 * a flag word. Callers set the coordinates and the three low flag bits before the body is written.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class BoundsRecord extends RecordBase
{
	private long left;
	private long top;
	private long right;
	private int flags;

	public BoundsRecord()
	{
		// Tags every instance with record type 61761 so that the header written later carries it.
		getHeader().setRecordType(61761);
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		left = reader.readUInt32();
		top = reader.readUInt32();
		right = reader.readUInt32();
		// The fourth word is read and discarded, and writeBody always emits zero in its place, so
		// its value does not survive a round trip.
		reader.readUInt32();
		flags = reader.readInt32();
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		// The mask keeps only the low 32 bits, so a value of 4294967296 would be written as 0.
		writer.writeUInt32(left & 4294967295L);
		writer.writeUInt32(top & 4294967295L);
		writer.writeUInt32(right & 4294967295L);
		writer.writeUInt32(0L);
		writer.writeInt32(flags);
	}

	@Override
	public int getBodySize()
	{
		// Four unsigned words plus one int give 5 × 4 = 20 bytes, which matches what readBody
		// consumes and writeBody emits.
		return 20;
	}

	public final void setLeft(long value)
	{
		left = value;
	}

	public final void setTop(long value)
	{
		top = value;
	}

	public final void setRight(long value)
	{
		right = value;
	}

	/**
	 * Sets or clears bit 1 and leaves the other flag bits alone; setFlag1 and setFlag2 do the same
	 * for bits 2 and 4.
	 */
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

	public final void setFlag1(boolean value)
	{
		if (value)
		{
			flags |= 2;
		}
		else
		{
			flags &= ~2;
		}

	}

	public final void setFlag2(boolean value)
	{
		if (value)
		{
			flags |= 4;
		}
		else
		{
			flags &= ~4;
		}

	}
}
