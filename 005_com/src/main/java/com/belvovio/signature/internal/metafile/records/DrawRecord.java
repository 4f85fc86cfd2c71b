/*
 * Draw record that adds a color source, a font target and a flags value to an ExtRecord, each set
 * after construction. Equality chains to the inherited isEqualTo before comparing the three
 * fields, and hashing folds them in the same order.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;

/**
 * Draw Record Data
 */
public class DrawRecord extends ExtRecord
{
    private ColorAttribute source;
    private FontAttribute target;
    private long flags;

    public DrawRecord(MetaRecord base)
    {
        super(base);
    }

    public final void setSource(ColorAttribute value)
    {
        source = value;
    }

    public final void setTarget(FontAttribute value)
    {
        target = value;
    }

    public final void setFlags(long value)
    {
        flags = value;
    }

    /**
     * Source and target go through ObjectHelper.objectEquals; flags is compared as a raw long.
     */
    protected final boolean isEqualTo(DrawRecord other)
    {
        return super.isEqualTo(other) && ObjectHelper.objectEquals(source, other.source) &&
            ObjectHelper.objectEquals(target, other.target) &&
            flags == other.flags;
    }

    @Override public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
        {
            return false;
        }
        return isEqualTo((DrawRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // The cast keeps only the low 32 bits of flags, so values that differ only above bit 31
        // share a hash yet stay unequal.
        return (((super.hashCode() * 397 ^
            (source != null ? source.hashCode() : 0)) * 397 ^
            (target != null ? target.hashCode() : 0)) * 397 ^
            (int) flags);
    }
}
