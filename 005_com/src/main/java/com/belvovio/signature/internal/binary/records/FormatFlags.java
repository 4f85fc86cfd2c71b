/*
 * Flags record of type 0x2ff that reads and sets single bits of a 32-bit flag word. Bits 16, 17
 * and 18 pair with bits 0, 1 and 2, and bit 20 pairs with bit 4. Each combined setter sets the
 * high bit of its pair and then sets the low bit to the given value, while the combined queries
 * test both bits of a pair together.
 */
package com.belvovio.signature.internal.binary.records;

public class FormatFlags extends FlagsRecordBase
{
	public FormatFlags(long flags)
	{
		super(0x2ff, false, flags);
	}

	public FormatFlags()
	{
		super(0x2ff, false, 0L);
	}

	public final boolean isBit20()
	{
		return (getFlags() & 0x100000L & 0xFFFFFFFFL) == 0x100000L;
	}

	public final boolean isBit18()
	{
		return (getFlags() & 0x40000L & 0xFFFFFFFFL) == 0x40000L;
	}

	public final void setBit18(boolean value)
	{
		// Each setter masks to 32 bits after setting or clearing, so the complemented mask never
		// leaves bits above bit 31 in the stored flags.
		setFlags(value ? ((getFlags() | 0x40000L) & 0xFFFFFFFFL) : (getFlags() & (~0x40000L) & 0xFFFFFFFFL));
	}

	public final boolean isBit17()
	{
		return (getFlags() & 0x20000L & 0xFFFFFFFFL) == 0x20000L;
	}

	public final void setBit17(boolean value)
	{
		setFlags(value ? ((getFlags() | 0x20000L) & 0xFFFFFFFFL) : (getFlags() & (~0x20000L) & 0xFFFFFFFFL));
	}

	public final boolean isBit16()
	{
		return (getFlags() & 0x10000L & 0xFFFFFFFFL) == 0x10000L;
	}

	public final void setBit16(boolean value)
	{
		setFlags(value ? ((getFlags() | 0x10000L) & 0xFFFFFFFFL) : (getFlags() & (~0x10000L) & 0xFFFFFFFFL));
	}

	public final boolean isBit4()
	{
		return (getFlags() & 0x10L & 0xFFFFFFFFL) == 0x10L;
	}

	public final boolean isBit2()
	{
		return (getFlags() & 0x4L & 0xFFFFFFFFL) == 0x4L;
	}

	public final void setBit2(boolean value)
	{
		setFlags(value ? ((getFlags() | 0x4L) & 0xFFFFFFFFL) : (getFlags() & (~0x4L) & 0xFFFFFFFFL));
	}

	public final boolean isBit1()
	{
		return (getFlags() & 0x2L & 0xFFFFFFFFL) == 0x2L;
	}

	public final void setBit1(boolean value)
	{
		setFlags(value ? ((getFlags() | 0x2L) & 0xFFFFFFFFL) : (getFlags() & (~0x2L) & 0xFFFFFFFFL));
	}

	public final boolean isBit0()
	{
		return (getFlags() & 0x1L & 0xFFFFFFFFL) == 0x1L;
	}

	public final void setBit0(boolean value)
	{
		setFlags(value ? ((getFlags() | 0x1L) & 0xFFFFFFFFL) : (getFlags() & (~0x1L) & 0xFFFFFFFFL));
	}

	public final boolean isBit20ClearOrBit4()
	{
		// This is false only when bit 20 is set and bit 4 is clear; flags 0x100000 give false,
		// while 0x100010 or 0 give true.
		return (!isBit20() || isBit4());
	}

	public final boolean isBit18ClearOrBit2()
	{
		return (!isBit18() || isBit2());
	}

	public final void setBit18AndBit2(boolean value)
	{
		setBit18(true);
		setBit2(value);
	}

	public final boolean isBit17ClearOrBit1()
	{
		return (!isBit17() || isBit1());
	}

	public final void setBit17AndBit1(boolean value)
	{
		setBit17(true);
		setBit1(value);
	}

	public final boolean isBit16AndBit0()
	{
		return (isBit16() && isBit0());
	}

	public final void setBit16AndBit0(boolean value)
	{
		setBit16(true);
		setBit0(value);
	}
}
