/*
 * Curve record holding a clip rectangle, a point count and a PointF array on top of ExtRecord.
 * Count is stored apart from the array, and nothing here checks it against the array's length.
 * Equality chains to the inherited isEqualTo, then compares clip, count and the points through
 * ArrayEquality; the hash combines the same three fields.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.dotnet.System.SystemArray;
import com.belvovio.signature.internal.imaging.structures.PointF;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/**
 * Path Metafile Record Data
 */
public class PolyCurveRecord extends ExtRecord
{
    private Rectangle2 Clip;
    private long count;
    private PointF[] Points;

    public PolyCurveRecord(MetaRecord base)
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

    public final void setPoints(PointF[] value)
    {
        Points = value;
    }

    protected final boolean isEqualTo(PolyCurveRecord other)
    {
        // Clip is compared first, then count as a long, and the point arrays last, so the scalar
        // checks run before the array comparison.
        return super.isEqualTo(other) && ObjectHelper.objectEquals(Clip, other.Clip) && count == other.count &&
            ArrayEquality.objectArrayEquals(Points, other.Points);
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
        return isEqualTo((PolyCurveRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // Points hash through SystemArray.wrap; a null array adds 0.
        return ((super.hashCode() * 397 ^ (Clip != null ? Clip.hashCode() : 0)) * 397 ^
            (int) count) * 397 ^
            (Points != null ? SystemArray.wrap(Points).hashCode() : 0);
    }
}
