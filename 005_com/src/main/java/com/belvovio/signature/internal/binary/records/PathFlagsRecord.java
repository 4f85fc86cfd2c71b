/*
 * Wraps a 32-bit flag word of type 703, which is 0x2BF, the type readRecords maps to this class.
 * Each accessor reads or changes a single bit. Every setter ORs in or clears one bit and masks the
 * result to 32 bits, leaving all other bits unchanged.
 */
package com.belvovio.signature.internal.binary.records;

public class PathFlagsRecord extends FlagsRecordBase
{

    public PathFlagsRecord(long value)
    {
        super(703, false, value);
    }

    public PathFlagsRecord()
    {
        // Starts with every bit clear.
        super(703, false, 0);
    }

    public final boolean isSmooth()
    {
        // Example: the value 0x80008 reports both isSmooth and isNoLine as true.
        return (getValue() & 0x80000 & 0xFFFFFFFFL) == 0x80000;
    }

    public final void setSmooth(boolean value)
    {
        setValue(value ? (getValue() | 0x80000) & 0xFFFFFFFFL : getValue() & ~0x80000 & 0xFFFFFFFFL);
    }

    public final void setFilled(boolean value)
    {
        setValue(value ? (getValue() | 0x40000) & 0xFFFFFFFFL : getValue() & ~0x40000 & 0xFFFFFFFFL);
    }

    public final void setClosed(boolean value)
    {
        setValue(value ? (getValue() | 0x20000) & 0xFFFFFFFFL : getValue() & ~0x20000 & 0xFFFFFFFFL);
    }

    public final boolean isNoLine()
    {
        return (getValue() & 8 & 0xFFFFFFFFL) == 0x8;
    }

    public final void setNoLine(boolean value)
    {
        setValue(value ? (getValue() | 8) & 0xFFFFFFFFL : getValue() & ~8 & 0xFFFFFFFFL);
    }

    public final void setHidden(boolean value)
    {
        setValue(value ? (getValue() | 4) & 0xFFFFFFFFL : getValue() & ~4 & 0xFFFFFFFFL);
    }

    public final void setLocked(boolean value)
    {
        setValue(value ? (getValue() | 2) & 0xFFFFFFFFL : getValue() & ~2 & 0xFFFFFFFFL);
    }
}
