/*
 * Record 575 holds a 32-bit flag word, read and written through FlagsRecordBase. Its accessors
 * cover bits 17, 16 and 1, and each setter changes only its own bit and trims the result to 32
 * bits.
 */
package com.belvovio.signature.internal.core.engine.document.binary.records;

public class DataLabels extends FlagsRecordBase
{
	public DataLabels(long value)
	{
		super(575, false, value);
	}

	public DataLabels()
	{
		super(575, false, (long)0);
	}

	public final boolean isFlag17()
	{
		return (long)(long)(getValue() & 131072 & 4294967295L) == 131072;
	}

	public final void setFlag17(boolean value)
	{
		setValue(value ? (long)(getValue() | 131072) & 4294967295L : getValue() & ~131072 & 4294967295L);
	}

	/**
	 * Sets or clears bit 16 (mask 65536), leaving bits 17 and 1 as they were.
	 */
	public final void setFlag16(boolean value)
	{
		setValue(value ? (long)(getValue() | 65536) & 4294967295L : getValue() & ~65536 & 4294967295L);
	}

	public final boolean isFlag1()
	{
		return (long)(long)(getValue() & 2 & 4294967295L) == 2;
	}

	public final void setFlag1(boolean value)
	{
		setValue(value ? (long)(getValue() | 2) & 4294967295L : getValue() & ~2 & 4294967295L);
	}
}
