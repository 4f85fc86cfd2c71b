/*
 * Record 127 wraps a 32-bit flag word kept by FlagsRecordBase and exposes bits 0–9 and 16–25 as
 * getter/setter pairs named after the bit position. Each getter masks one bit out of getValue().
 * Each setter reads the current value, sets or clears just that bit, and writes the result back
 * with setValue. Because all pairs share one word, bits 10–15, which have no accessors, pass
 * through unchanged.
 */
package com.belvovio.signature.internal.core.engine.document.binary.records;

public class Cell2 extends FlagsRecordBase
{
	/**
	 * Both constructors pass record number 127 and false to the base; this one takes the initial
	 * flag word as given.
	 */
	public Cell2(long value)
	{
		super(127, false, value);
	}

	/**
	 * Starts with every flag clear (value 0).
	 */
	public Cell2()
	{
		super(127, false, (long)0);
	}

	/**
	 * The flag number equals the bit position: 33554432 is 2^25. The extra & 4294967295L limits
	 * the test to the low 32 bits, and the result is true only when bit 25 is set, whatever the
	 * other bits hold.
	 */
	public final boolean isFlag25()
	{
		return (long)(long)(getValue() & 33554432 & 4294967295L) == 33554432;
	}

	/**
	 * ~33554432 is an int complement, which is negative, so it sign-extends to a long with all
	 * upper bits set; the trailing & 4294967295L cuts it back to 32 bits. Example: value 0x3 with
	 * true gives 0x2000003 (33554435), and false on 0x2000003 returns it to 0x3.
	 */
	public final void setFlag25(boolean value)
	{
		setValue(value ? (long)(getValue() | 33554432) & 4294967295L : getValue() & ~33554432 & 4294967295L);
	}

	public final boolean isFlag24()
	{
		return (long)(long)(getValue() & 16777216 & 4294967295L) == 16777216;
	}

	public final void setFlag24(boolean value)
	{
		setValue(value ? (long)(getValue() | 16777216) & 4294967295L : getValue() & ~16777216 & 4294967295L);
	}

	public final boolean isFlag23()
	{
		return (long)(long)(getValue() & 8388608 & 4294967295L) == 8388608;
	}

	public final void setFlag23(boolean value)
	{
		setValue(value ? (long)(getValue() | 8388608) & 4294967295L : getValue() & ~8388608 & 4294967295L);
	}

	public final boolean isFlag22()
	{
		return (long)(long)(getValue() & 4194304 & 4294967295L) == 4194304;
	}

	public final void setFlag22(boolean value)
	{
		setValue(value ? (long)(getValue() | 4194304) & 4294967295L : getValue() & ~4194304 & 4294967295L);
	}

	public final boolean isFlag21()
	{
		return (long)(long)(getValue() & 2097152 & 4294967295L) == 2097152;
	}

	public final void setFlag21(boolean value)
	{
		setValue(value ? (long)(getValue() | 2097152) & 4294967295L : getValue() & ~2097152 & 4294967295L);
	}

	public final boolean isFlag20()
	{
		return (long)(long)(getValue() & 1048576 & 4294967295L) == 1048576;
	}

	public final void setFlag20(boolean value)
	{
		setValue(value ? (long)(getValue() | 1048576) & 4294967295L : getValue() & ~1048576 & 4294967295L);
	}

	public final boolean isFlag19()
	{
		return (long)(long)(getValue() & 524288 & 4294967295L) == 524288;
	}

	public final void setFlag19(boolean value)
	{
		setValue(value ? (long)(getValue() | 524288) & 4294967295L : getValue() & ~524288 & 4294967295L);
	}

	public final boolean isFlag18()
	{
		return (long)(long)(getValue() & 262144 & 4294967295L) == 262144;
	}

	public final void setFlag18(boolean value)
	{
		setValue(value ? (long)(getValue() | 262144) & 4294967295L : getValue() & ~262144 & 4294967295L);
	}

	public final boolean isFlag17()
	{
		return (long)(long)(getValue() & 131072 & 4294967295L) == 131072;
	}

	public final void setFlag17(boolean value)
	{
		setValue(value ? (long)(getValue() | 131072) & 4294967295L : getValue() & ~131072 & 4294967295L);
	}

	public final boolean isFlag16()
	{
		return (long)(long)(getValue() & 65536 & 4294967295L) == 65536;
	}

	public final void setFlag16(boolean value)
	{
		setValue(value ? (long)(getValue() | 65536) & 4294967295L : getValue() & ~65536 & 4294967295L);
	}

	/**
	 * Bits 10 through 15 (masks 1024 to 32768) have no accessors here, and the setters of other
	 * bits leave them as they are.
	 */
	public final boolean isFlag9()
	{
		return (long)(long)(getValue() & 512 & 4294967295L) == 512;
	}

	public final void setFlag9(boolean value)
	{
		setValue(value ? (long)(getValue() | 512) & 4294967295L : getValue() & ~512 & 4294967295L);
	}

	public final boolean isFlag8()
	{
		return (long)(long)(getValue() & 256 & 4294967295L) == 256;
	}

	public final void setFlag8(boolean value)
	{
		setValue(value ? (long)(getValue() | 256) & 4294967295L : getValue() & ~256 & 4294967295L);
	}

	public final boolean isFlag7()
	{
		return (long)(long)(getValue() & 128 & 4294967295L) == 128;
	}

	public final void setFlag7(boolean value)
	{
		setValue(value ? (long)(getValue() | 128) & 4294967295L : getValue() & ~128 & 4294967295L);
	}

	public final boolean isFlag6()
	{
		return (long)(long)(getValue() & 64 & 4294967295L) == 64;
	}

	public final void setFlag6(boolean value)
	{
		setValue(value ? (long)(getValue() | 64) & 4294967295L : getValue() & ~64 & 4294967295L);
	}

	public final boolean isFlag5()
	{
		return (long)(long)(getValue() & 32 & 4294967295L) == 32;
	}

	public final void setFlag5(boolean value)
	{
		setValue(value ? (long)(getValue() | 32) & 4294967295L : getValue() & ~32 & 4294967295L);
	}

	public final boolean isFlag4()
	{
		return (long)(long)(getValue() & 16 & 4294967295L) == 16;
	}

	public final void setFlag4(boolean value)
	{
		setValue(value ? (long)(getValue() | 16) & 4294967295L : getValue() & ~16 & 4294967295L);
	}

	public final boolean isFlag3()
	{
		return (long)(long)(getValue() & 8 & 4294967295L) == 8;
	}

	public final void setFlag3(boolean value)
	{
		setValue(value ? (long)(getValue() | 8) & 4294967295L : getValue() & ~8 & 4294967295L);
	}

	public final boolean isFlag2()
	{
		return (long)(long)(getValue() & 4 & 4294967295L) == 4;
	}

	public final void setFlag2(boolean value)
	{
		setValue(value ? (long)(getValue() | 4) & 4294967295L : getValue() & ~4 & 4294967295L);
	}

	public final boolean isFlag1()
	{
		return (long)(long)(getValue() & 2 & 4294967295L) == 2;
	}

	public final void setFlag1(boolean value)
	{
		setValue(value ? (long)(getValue() | 2) & 4294967295L : getValue() & ~2 & 4294967295L);
	}

	/**
	 * Mask 1 selects the lowest bit, so for an odd value such as 5 this returns true.
	 */
	public final boolean isFlag0()
	{
		return (long)(long)(getValue() & 1 & 4294967295L) == 1;
	}

	/**
	 * Like the other setters, a call that changes nothing still goes through setValue with the
	 * same 32-bit value.
	 */
	public final void setFlag0(boolean value)
	{
		setValue(value ? (long)(getValue() | 1) & 4294967295L : getValue() & ~1 & 4294967295L);
	}
}
