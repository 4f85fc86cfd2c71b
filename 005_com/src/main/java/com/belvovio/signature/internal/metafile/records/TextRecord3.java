/*
 * Text record that adds a clip rectangle, flags, an x and y position as floats and a
 * DrawStringRecord bounds value to an ExtRecord. Every field is set through a setter and read only
 * by equality and hashing, which chain to the inherited versions and then take the fields in
 * declaration order.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.dotnet.System.DoubleUtils;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.DrawStringRecord;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/**
 * Text Record
 */
public class TextRecord3 extends ExtRecord
{
    private Rectangle2 Clip;
    private long flags;
    private float x;
    private float y;
    private DrawStringRecord bounds;

    public TextRecord3(MetaRecord base)
    {
        super(base);
    }

    public final void setClip(Rectangle2 value)
    {
        Clip = value;
    }

    public final void setFlags(long value)
    {
        flags = value;
    }

    public final void setX(float value)
    {
        x = value;
    }

    public final void setY(float value)
    {
        y = value;
    }

    public final void setBounds(DrawStringRecord value)
    {
        bounds = value;
    }

    protected final boolean isEqualTo(TextRecord3 other)
    {
        // The coordinates go through DoubleUtils.floatEquals instead of ==, so their float
        // comparison rules live in that helper, and hashing uses the matching
        // DoubleUtils.floatHashCode.
        return super.isEqualTo(other) && ObjectHelper.objectEquals(Clip, other.Clip) && flags == other.flags &&
            DoubleUtils.floatEquals(x, other.x) &&
            DoubleUtils.floatEquals(y, other.y) &&
            ObjectHelper.objectEquals(bounds, other.bounds);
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
        return isEqualTo((TextRecord3)obj);
    }

    @Override
    public int hashCode()
    {
        // A null clip or bounds adds 0, and only the low 32 bits of flags count.
        return ((((super.hashCode() * 397 ^
            (Clip != null ? Clip.hashCode() : 0)) * 397 ^
            (int) flags) * 397 ^
            DoubleUtils.floatHashCode(x)) * 397 ^
            DoubleUtils.floatHashCode(y)) * 397 ^
            (bounds != null ? bounds.hashCode() : 0);
    }
}
