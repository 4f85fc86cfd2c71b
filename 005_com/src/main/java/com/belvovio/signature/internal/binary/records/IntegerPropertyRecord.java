/*
 * Holds one signed 32-bit value as the whole body of an owned record whose header type is set to
 * 0xf9f at construction; readBody and writeBody move exactly the 4 bytes that getBodySize reports.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class IntegerPropertyRecord extends OwnedRecord
{
	private int value;

	public IntegerPropertyRecord(RecordTree tree)
	{
		super(tree);
		getHeader().setRecordType(0xf9f);
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		this.value = reader.readInt32();
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		writer.writeInt32(value);
	}

	@Override
	public int getBodySize()
	{
		return 4;
	}

	public final int getValue()
	{
		return value;
	}

	public final void setValue(int value)
	{
		this.value = value;
	}
}
