/*
 * A fixed 8-byte record of type 3011, made of a 32-bit int, two unsigned bytes and a 16-bit flags
 * field. readBody and writeBody handle the fields in the same order, and getBodySize must stay
 * equal to the bytes writeBody writes.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class TripleValueRecord extends RecordBase
{
	private int firstValue;
	private int secondValue;
	private int thirdValue;
	private short flags;

	/**
	 * A new record starts with version 0, instance 0 and flags 0.
	 */
	public TripleValueRecord()
	{
		getHeader().setRecordType(3011);
		getHeader().setVersion((byte) 0);
		getHeader().setInstance((short) 0);
		flags = 0;
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		firstValue = reader.readInt32();
		// Masking with 0xff turns each byte into the range 0 to 255 instead of a negative int.
		secondValue = reader.readByte() & 0xff;
		thirdValue = reader.readByte() & 0xff;
		flags = reader.readInt16();
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		writer.writeInt32(firstValue);
		// The byte cast keeps only the low 8 bits, so a value of 300 set through the setter is
		// written as 44 and read back as 44.
		writer.writeByte((byte) secondValue);
		writer.writeByte((byte) thirdValue);
		writer.writeInt16(flags);
	}

	@Override
	public int getBodySize()
	{
		// The size is 4 + 1 + 1 + 2 = 8 bytes, matching the four writes in writeBody.
		return 8;
	}

	/**
	 * @return the firstValue
	 */
	public final int getFirstValue()
	{
		return firstValue;
	}

	/**
	 *  @param firstValue the firstValue to set
	 */
	public final void setFirstValue(int firstValue)
	{
		this.firstValue = firstValue;
	}

	/**
	 * @return the secondValue
	 */
	public final int getSecondValue()
	{
		return secondValue;
	}

	/**
	 *  @param secondValue the secondValue to set
	 */
	public final void setSecondValue(int secondValue)
	{
		this.secondValue = secondValue;
	}

	/**
	 * @return the thirdValue
	 */
	public final int getThirdValue()
	{
		return thirdValue;
	}

	/**
	 * @param thirdValue the thirdValue to set
	 */
	public final void setThirdValue(int thirdValue)
	{
		this.thirdValue = thirdValue;
	}
}
