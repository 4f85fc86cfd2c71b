package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Type for binary record ClipRecord.
 */
public class ClipRecord extends BaseRecord
{
	private long clipLeft;
	private long clipTop;

	/**
	 * Initializes a new instance of this class.
	 */
	ClipRecord()
	{
		super(61460, (byte) 0);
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
		// Both values are unsigned 32-bit, held in longs and masked on write so they round-trip
		// unchanged. The 8-byte body size covers exactly these two fields.
		this.clipLeft = reader.readUInt32();
		this.clipTop = reader.readUInt32();
	}

	/**
	 * Writes the body of the record entry.
	 * 
	 * @param writer
	 *            BinaryWriter object.
	 */
	@Override
	public void writeBody(BinaryWriter writer)
	{
		writer.writeUInt32(this.clipLeft & 0xffffffffL);
		writer.writeUInt32(this.clipTop & 0xffffffffL);
	}

	/**
	 * Gets the size of the body of this record.
	 * 
	 * @return The body size.
	 */
	@Override
	public int getBodySize()
	{
		return 8;
	}
}
