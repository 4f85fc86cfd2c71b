/*
 * Pairs an unsigned 32-bit offset with an ExtraData payload that is read, written and sized
 * directly after it.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class ExtendedRecord2
{
	private long offset;
	private ExtraData info = new ExtraData();

	public long getOffset()
	{
		return offset;
	}

	public void setOffset(long offset)
	{
		this.offset = offset;
	}

	public ExtraData getInfo()
	{
		return info;
	}

	/**
	 * Replaces info with a fresh ExtraData so that nothing from an earlier read carries over.
	 */
	void read(BinaryReader reader)
	{
		offset = reader.readUInt32();
		info = new ExtraData();
		info.read(reader);
	}

	void write(BinaryWriter writer)
	{
		writer.writeUInt32(offset);
		info.write(writer);
	}

	/**
	 * Four bytes for the offset plus whatever size the payload reports.
	 */
	int computeSize()
	{
		return 4 + info.computeSize();
	}

	/**
	 * Compares only the payloads, so two entries with different offsets still count as the same.
	 */
	boolean sameAs(ExtendedRecord2 other)
	{
		return info.sameAs(other.info);
	}
}
