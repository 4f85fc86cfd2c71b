/*
 * Record of type 0x1012 holding a start time and an end time, each stored as a flag byte plus a
 * minute count, in an eight-byte body.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class TimeRangeRecord extends RecordBase
{
	private byte startFlags;
	private short startMinutes;
	private byte endFlags;
	private short endMinutes;

	TimeRangeRecord()
	{
		getHeader().setType((short)0x1012);
		getHeader().setVersion((short)1);
		getHeader().setInstance((byte)1);
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		startFlags = reader.readByte();
		// Each time is stored as an hour byte and a minute byte and combined into minutes since
		// midnight; bytes 9 and 30 give 9 * 60 + 30 = 570. The fourth byte of each half is
		// skipped.
		startMinutes = (short)((reader.readByte() & 0xff) * 60 + (reader.readByte() & 0xff));
		reader.readByte();
		endFlags = reader.readByte();
		endMinutes = (short)((reader.readByte() & 0xff) * 60 + (reader.readByte() & 0xff));
		reader.readByte();
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		writer.writeByte(startFlags);
		// Writing splits the minutes back into hour and minute, so 570 becomes 9 and 30, and a
		// zero byte pads each half to four bytes.
		writer.writeByte((byte)(startMinutes / 60));
		writer.writeByte((byte)(startMinutes % 60));
		writer.writeByte((byte)0);
		writer.writeByte(getEndFlags());
		writer.writeByte((byte)(endMinutes / 60));
		writer.writeByte((byte)(endMinutes % 60));
		writer.writeByte((byte)0);
	}

	public final byte getStartFlags()
	{
		return startFlags;
	}

	public final short getStartMinutes()
	{
		return startMinutes;
	}

	public final byte getEndFlags()
	{
		return endFlags;
	}

	public final short getEndMinutes()
	{
		return endMinutes;
	}

	@Override
	public int getBodySize()
	{
		return 8;
	}
}
