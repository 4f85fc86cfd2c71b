/*
 * Flag property 319 built on FlagsRecordBase, with setters that set or clear single bits: text fit
 * 0x00040000, anchor 0x00020000, word wrap 0x00010000 and filled bit 2.
 */
package com.belvovio.signature.internal.binary.records;

public class ShapeFlags extends FlagsRecordBase
{
    static final int AnchorTextMask = 0x00020000;
    static final int WordWrapTextMask = 0x00010000;
    static final int FitTextToShapeMask = 0x00040000;

    public ShapeFlags(long flags)
    {
        super(319, false, flags);
    }

    public ShapeFlags()
    {
        super(319, false, 0L);
    }

    public final void setTextFitFlag(boolean value)
    {
        // The 0xffffffffL mask keeps the result within unsigned 32-bit range, e.g. flags 0 with
        // setTextFitFlag(true) becomes 0x00040000, and clearing it again gives 0.
        setFlags(value ? (getFlags() | FitTextToShapeMask) & 0xffffffffL : getFlags() & ~FitTextToShapeMask & 0xffffffffL);
    }

    public final void setAnchorFlag(boolean value)
    {
        setFlags(value ? (getFlags() | AnchorTextMask) & 0xffffffffL : getFlags() & ~AnchorTextMask & 0xffffffffL);
    }

    public final void setWordWrapFlag(boolean value)
    {
        setFlags(value ? (getFlags() | WordWrapTextMask) & 0xffffffffL : getFlags() & ~WordWrapTextMask & 0xffffffffL);
    }

    public final void setFilledFlag(boolean value)
    {
        setFlags(value ? (getFlags() | (1 << 2)) & 0xffffffffL : getFlags() & ~(1 << 2) & 0xffffffffL);
    }

    public final void setLockAspectFlag(boolean value)
    {
        setTextFitFlag(true);
        setFilledFlag(value);
    }
}
