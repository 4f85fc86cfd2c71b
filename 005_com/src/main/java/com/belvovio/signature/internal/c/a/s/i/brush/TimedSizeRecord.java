/*
 * Record under FloatDataBase holding two long values, ticks and offset, and an int length.
 * Equality covers all three fields under an exact class match.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

public class TimedSizeRecord extends FloatDataBase {

    private long ticks;
    private long offset;
    private int length;


    public final long getTicks() {
        return ticks;
    }

    
    public final void setTicks(long value)
    {
        ticks = value;
    }
    
    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long value)
    {
        offset = value;
    }

    public final int getLength() {
        return length;
    }

    public final void setLength(int value)
    {
        length = value;
    }
    
    protected final boolean valueEquals(TimedSizeRecord other)
    {
        // The fields are compared through their getters in the order ticks, offset, length.
        return this.getTicks() == other.getTicks() && this.getOffset() == other.getOffset() && this.getLength() == other.getLength();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return valueEquals((TimedSizeRecord) obj);
    }

    @Override
    public int hashCode()
    {
            // The cast keeps only the low 32 bits of each long, so values differing only in high
            // bits share a hash while equals still tells them apart; ticks 1 with offset and
            // length 0 gives 157609.
            int hashCode = (int)this.getTicks();
            hashCode = (hashCode * 397) ^ (int)this.getOffset();
            hashCode = (hashCode * 397) ^ this.getLength();
            return hashCode;

    }
}
