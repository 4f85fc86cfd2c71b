/*
 * Record 831 with setters for bit 16 and bit 0, both routed through setBits.
 */
package com.belvovio.signature.internal.core.engine.document.binary.records;

public class PointCollection extends FlagsRecordBase
{
	public PointCollection(long value)
	{
		super(831, false, value);
	}

	public PointCollection()
	{
		super(831, false, (long)0);
	}

	public final void setFlag16(boolean value)
	{
		setBits(65536, value);
	}

	public final void setFlag0(boolean value)
	{
		setBits(1, value);
	}

	/**
	 * Widening value through the 32-bit mask before ~ keeps a negative int from sign-extending;
	 * the final mask trims the result to 32 bits.
	 */
	private void setBits(int value, boolean set)
	{
		setValue(set ? (long)(getValue() | value & 4294967295L) & 4294967295L : getValue() & ~(value & 4294967295L) & 4294967295L);
	}
}
