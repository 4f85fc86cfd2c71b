/*
 * Record of type 11009 whose body is a single unsigned 32-bit value, which starts at 1.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class IdRecord extends ShapeRecord3
{
	private long value;

	public IdRecord()
	{

		getHeader().setRecordType(11009);
		setValue(1);
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		value = reader.readUInt32();
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		writer.writeUInt32(value & 4294967295L);
	}

	@Override
	public int getBodySize()
	{
		return 4;
	}

	/**
	 * Widening and then masking stores the int's bit pattern as unsigned, so -1 becomes
	 * 4294967295.
	 */
	public final void setValue(int value)
	{
		this.value = (long) value & 4294967295L;
	}
}
