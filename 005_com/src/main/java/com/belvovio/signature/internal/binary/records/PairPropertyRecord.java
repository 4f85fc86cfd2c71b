/*
 * Stores two signed 32-bit values as the body of an owned record whose header type is set to 0xfdf
 * at construction; readBody and writeBody handle first then second, so the body is always the 8
 * bytes that getBodySize reports.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class PairPropertyRecord extends OwnedRecord
{

	private int first;
	private int second;

	public final int getFirst()
	{
		return first;
	}

	public final void setFirst(int value)
	{
		first = value;
	}

	public final int getSecond()
	{
		return second;
	}

	public final void setSecond(int value)
	{
		second = value;
	}

	public PairPropertyRecord(RecordTree tree)
	{
		super(tree);
		getHeader().setRecordType(0xfdf);
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		first = reader.readInt32();
		second = reader.readInt32();
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		writer.writeInt32(first);
		writer.writeInt32(second);
	}

	@Override
	public int getBodySize()
	{
		return 8;
	}
}
