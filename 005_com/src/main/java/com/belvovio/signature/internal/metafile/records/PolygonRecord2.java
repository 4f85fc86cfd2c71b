/*
 * Polygon record holding a clip rectangle, a count and an array of ColorAttribute brushes on top
 * of ExtRecord. Count is a separate long and is not derived from the brush array. Equality runs
 * the inherited isEqualTo before comparing clip, count and brushes through ArrayEquality, and the
 * hash folds the same fields in that order.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.dotnet.System.SystemArray;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/**
 * Polygon Record
 */
public class PolygonRecord2 extends ExtRecord
{
    private Rectangle2 Clip;
    private long count;
    /**
     * Compared as whole arrays in equality; a null array adds a 0 term to the hash.
     */
    private ColorAttribute[] brushes;

    public PolygonRecord2(MetaRecord base)
    {
        super(base);
    }

    public final void setClip(Rectangle2 value)
    {
        Clip = value;
    }

    public final long getCount()
    {
        return count;
    }

    public final void setCount(long value)
    {
        count = value;
    }

    public final void setBrushes(ColorAttribute[] value)
    {
        brushes = value;
    }

    protected final boolean isEqualTo(PolygonRecord2 other)
    {
        return super.isEqualTo(other) && ObjectHelper.objectEquals(Clip, other.Clip) && count == other.count &&
            ArrayEquality.objectArrayEquals(brushes, other.brushes);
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
        return isEqualTo((PolygonRecord2)obj);
    }

    @Override
    public int hashCode()
    {
        // The cast uses the low 32 bits of count, so counts 3 and 4294967299 add the same term.
        return ((super.hashCode() * 397 ^ (Clip != null ? Clip.hashCode() : 0)) * 397 ^
            (int) count) * 397 ^ (brushes != null ? SystemArray.wrap(brushes).hashCode() : 0);
    }
}
