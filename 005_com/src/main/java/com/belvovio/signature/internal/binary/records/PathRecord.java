package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Represents a path record.
 */
public class PathRecord extends RecordBase
{
	private long headerSize;
	private long handleCount;
	private byte flagsByte;
	private byte levelByte;
	private byte sizeByte;

	private boolean hasFlagOne;
	private boolean hasFlagTwo;
	private boolean hasFlagFour;

	private byte styleByte;

	/**
	 * Initializes a new instance of this class.
	 */
	public PathRecord()
	{
		getHeader().setRecordType(4083);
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
		// The two leading fields are unsigned 32-bit values. Masking keeps anything above
		// Integer.MAX_VALUE positive in the long.
		this.headerSize = reader.readInt32() & 0xffffffffL;
		this.handleCount = reader.readInt32() & 0xffffffffL;
		this.flagsByte = reader.readByte();
		this.levelByte = reader.readByte();
		this.sizeByte = reader.readByte();
		// Only bits 0x01, 0x02 and 0x04 of this byte are kept. Any other bits set in the input are
		// dropped and written back as zero.
		byte flags = reader.readByte();
		this.hasFlagOne = (flags & 0xff & 0x01) > 0;
		this.hasFlagTwo = (flags & 0xff & 0x02) > 0;
		this.hasFlagFour = (flags & 0xff & 0x04) > 0;
		this.styleByte = reader.readByte();
		// Three trailing bytes are skipped so the read consumes the fixed 16-byte body. writeBody
		// always emits them as zeros.
		reader.readByte();
		reader.readByte();
		reader.readByte();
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
		writer.writeUInt32(this.headerSize & 0xffffffffL);
		writer.writeUInt32(this.handleCount & 0xffffffffL);
		writer.writeByte(this.flagsByte);
		writer.writeByte(this.levelByte);
		writer.writeByte(this.sizeByte);
		// Rebuilds the flag byte from the three booleans, using the same bit positions readBody
		// decoded.
		byte flags = 0;
		if (this.hasFlagOne)
		{
			flags = (byte) ((flags & 0xff) | 0x01);
		}
		if (this.hasFlagTwo)
		{
			flags = (byte) ((flags & 0xff) | 0x02);
		}
		if (this.hasFlagFour)
		{
			flags = (byte) ((flags & 0xff) | 0x04);
		}
		writer.writeByte(flags);
		writer.writeByte(this.styleByte);
		writer.writeByte((byte) 0);
		writer.writeByte((byte) 0);
		writer.writeByte((byte) 0);
	}

	/**
	 * Retrieves the size of the body of this record.
	 * 
	 * @return The size of the body of this record.
	 */
	@Override
	public int getBodySize()
	{
		// 4 + 4 + five single bytes + 3 padding bytes = 16. This must stay in step with readBody
		// and writeBody.
		return 16;
	}

	/**
	 * Gets the handle count.
	 */
	public final long getHandleCount()
	{
		return this.handleCount;
	}

	/**
	 * Sets the handle count.
	 */
	public final void setHandleCount(long value)
	{
		this.handleCount = value;
	}

	public final byte getFlagsByte()
	{
		return this.flagsByte;
	}

	public final void setFlagsByte(byte value)
	{
		this.flagsByte = value;
	}

	public final int getLevel()
	{
		return this.sizeByte & 0xff;
	}

	public final void setLevel(int value)
	{
		this.sizeByte = (byte) value;
	}

	public final byte getStyleByte()
	{
		return this.styleByte;
	}

	public final void setStyleByte(byte value)
	{
		this.styleByte = value;
	}
}
