/*
 * State record that adds a stack index of type long. equals requires the same
 * ObjectHelper.getType, then the base state-record comparison and an equal index. hashCode
 * combines the base hash with the index.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * State record that carries a stack index.
 */
public class StrokeWriter extends StateRecord {
    private long lStackIndex;

    /**
     * Initializes a new instance of the <see cref="StrokeWriter"/> class.
     */
    public StrokeWriter()
    {
        setType((short) 16422);
    }

    public StrokeWriter(MetafileRecord baseRecord)
{
    super(baseRecord);
}

    public final long getStackIndex()
    {
        return this.lStackIndex;
    }

    public final void setStackIndex(long value)
    {
        this.lStackIndex = value;
    }

    protected final boolean stackIndexEquals(StrokeWriter other)
    {
        // Both the inherited state and the index must match; either one alone is not enough.
        return super.equalsStateRecord(other) && getStackIndex() == other.getStackIndex();
    }

    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return stackIndexEquals((StrokeWriter)obj);
    }

    public int hashCode()
    {
        // Only the low 32 bits of the index enter the hash, so indexes that differ only above bit
        // 31 collide while equals still separates them.
        return (super.hashCode() * 397) ^ (int)getStackIndex();
    }

    public String toString()
    {
        return StringUtils.format("{0}, StackIndex: {1}", super.toString(), getStackIndex());
    }
}
