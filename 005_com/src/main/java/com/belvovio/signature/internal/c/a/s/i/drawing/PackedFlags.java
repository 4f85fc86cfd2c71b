package com.belvovio.signature.internal.c.a.s.i.drawing;

public final class PackedFlags  extends AbstractItem
{
    private int packed;

    public final int getPacked()
    {
        return this.packed;
    }

    // Also splits the value into its high and low nibbles.
    public final void setPacked(int value)
    {
        this.packed = value;
        // The shift applies before the mask, so 0xA7 gives high 10 and low 7, and any higher bits
        // stay only in packed.
        this.high = value >> 4 & 15;
        this.low = value & 15;
    }

    private int high;
    private int low;
}
