/*
 * Record of type 447 holding a 32-bit value whose bits are set or cleared one at a time. Each
 * paired setter always turns a high bit on (21, 20, 18, 17 or 16) and then sets the bit sixteen
 * places below it (5, 4, 2, 1 or 0) to the given value.
 */
package com.belvovio.signature.internal.binary.records;

/// <summary>
/// Flags record of type 447 with setters for single bits.
/// </summary>
public class FlagsRecord3 extends FlagsRecordBase
{
    public FlagsRecord3(long value)
    {
        super(447, false, value);
    }

	/**
	 * Starts with no bits set.
	 */
	public FlagsRecord3()
	{
		super(447, false, (long)0x0L);
	}

	/**
	 * Sets bit 21 with OR of mask 0x200000 or clears it with AND of the inverted mask, then keeps
	 * only the low 32 bits; the other single-bit setters work the same with their own masks.
	 */
	public final void setFlag21(boolean value)
	{
		setValue(value ? (long)((long)(long)(getValue() | (long)0x200000L) & (long)0xffffffffL) : (long)((long)((long)getValue() & (long)~(long)0x200000L) & (long)0xffffffffL));
	}
	public final void setFlag20(boolean value)
	{
		setValue(value ? (long)((long)(long)(getValue() | (long)0x100000L) & (long)0xffffffffL) : (long)((long)((long)getValue() & (long)~(long)0x100000L) & (long)0xffffffffL));
	}
	public final void setFlag18(boolean value)
	{
		setValue(value ? (long)((long)(long)(getValue() | (long)0x40000L) & (long)0xffffffffL) : (long)((long)((long)getValue() & (long)~(long)0x40000L) & (long)0xffffffffL));
	}
	public final void setFlag17(boolean value)
	{
		setValue(value ? (long)((long)(long)(getValue() | (long)0x20000L) & (long)0xffffffffL) : (long)((long)((long)getValue() & (long)~(long)0x20000L) & (long)0xffffffffL));
	}
	public final void setFlag16(boolean value)
	{
		setValue(value ? (long)((long)(long)(getValue() | (long)0x10000L) & (long)0xffffffffL) : (long)((long)((long)getValue() & (long)~(long)0x10000L) & (long)0xffffffffL));
	}
	public final void setFlag5(boolean value)
	{
		setValue(value ? (long)((long)(long)(getValue() | (long)0x20L) & (long)0xffffffffL) : (long)((long)((long)getValue() & (long)~(long)0x20L) & (long)0xffffffffL));
	}
	public final void setFlag4(boolean value)
	{
		setValue(value ? (long)((long)(long)(getValue() | (long)0x10L) & (long)0xffffffffL) : (long)((long)((long)getValue() & (long)~(long)0x10L) & (long)0xffffffffL));
	}
	public final void setFlag2(boolean value)
	{
		setValue(value ? (long)((long)(long)(getValue() | (long)0x4L) & (long)0xffffffffL) : (long)((long)((long)getValue() & (long)~(long)0x4L) & (long)0xffffffffL));
	}
	public final void setFlag1(boolean value)
	{
		setValue(value ? (long)((long)(long)(getValue() | (long)0x2L) & (long)0xffffffffL) : (long)((long)((long)getValue() & (long)~(long)0x2L) & (long)0xffffffffL));
	}
	public final void setFlag0(boolean value)
	{
		setValue(value ? (long)((long)(long)(getValue() | (long)0x1L) & (long)0xffffffffL) : (long)((long)((long)getValue() & (long)~(long)0x1L) & (long)0xffffffffL));
	}

	/**
	 * Bit 21 is set whatever value is; starting from 0, false gives 0x200000 and true gives
	 * 0x200020.
	 */
	public final void setFlags21And5(boolean value)
	{
		setFlag21(true);
		
		setFlag5(value);
	}
	/**
	 * Starting from 0, true gives 0x100010.
	 */
	public final void setFlags20And4(boolean value)
	{
		setFlag20(true);
		
		setFlag4(value);
	}
	public final void setFlags18And2(boolean value)
	{
		setFlag18(true);
		
		setFlag2(value);
	}
	public final void setFlags17And1(boolean value)
	{
		setFlag17(true);
		
		setFlag1(value);
	}
	/**
	 * Starting from 0, false gives 0x10000; bit 0 is cleared, not left unchanged.
	 */
	public final void setFlags16And0(boolean value)
	{
		setFlag16(true);
		
		setFlag0(value);
	}
}
