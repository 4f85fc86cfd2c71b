package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Pen record.
 */
public class PenRecord extends RecordBase
{
	private int penStyle;
	private int penWidth;
	private long penColor;
	private int penType;
	private long penLimit;

	/**
	 * Initializes a new instance of this class.
	 */
	PenRecord()
	{
		getHeader().setRecordType(4035);
		getHeader().setVersion((byte) 1);

		// Defaults for a newly created record: style 1 and type 4, all other fields zero.
		this.penStyle = 0x01;
		this.penWidth = 0x00;
		this.penColor = 0x00;
		this.penType = 0x04;
		this.penLimit = 0x00;
	}

	/**
	 * Reads the body of the record.
	 * 
	 * @param reader
	 *            Binary reader.
	 */
	@Override
	protected void readBody(BinaryReader reader)
	{
		this.penStyle = reader.readInt32();
		this.penWidth = reader.readInt32();
		// Color and limit are unsigned 32-bit values held in longs. Values above Integer.MAX_VALUE
		// therefore stay positive.
		this.penColor = reader.readUInt32();
		this.penType = reader.readInt32();
		this.penLimit = reader.readUInt32();
		// The sixth 32-bit field is read and discarded. writeBody always writes 0x007A4F00 in its
		// place, so a read-write round trip does not keep the value read.
		reader.readInt32();
	}

	/**
	 * Writes the body of the record entry.
	 * 
	 * @param writer
	 *            Binary writer.
	 */
	@Override
	public void writeBody(BinaryWriter writer)
	{
		writer.writeInt32(this.penStyle);
		writer.writeInt32(this.penWidth);
		writer.writeUInt32(this.penColor & 0xffffffffL);
		writer.writeInt32(this.penType);
		writer.writeUInt32(this.penLimit & 0xffffffffL);
		writer.writeInt32(0x007A4F00);
	}

	/**
	 * Retrieves the size of the body of this record.
	 * 
	 * @return The size of the body of this record.
	 */
	@Override
	public int getBodySize()
	{
		// Six 32-bit fields: 6 × 4 = 24 bytes.
		return 24;
	}

	public final int getPenStyle()
	{
		return this.penStyle;
	}

	public final void setPenStyle(int value)
	{
		this.penStyle = value;
	}

	public final void setPenWidth(int value)
	{
		this.penWidth = value;
	}

	public final long getPenColor()
	{
		return this.penColor;
	}

	public final void setPenColor(long value)
	{
		this.penColor = value;
	}

	public final void setPenType(int value)
	{
		this.penType = value;
	}

	public final long getPenLimit()
	{
		return this.penLimit;
	}

	public final void setPenLimit(long value)
	{
		this.penLimit = value;
	}
}
