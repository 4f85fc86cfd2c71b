/*
 * Wraps a MetaRecord with one clip rectangle, which starts as a fresh Rectangle2, so getClip
 * returns non-null until a caller sets null. Its text form, equality and hash each add the clip to
 * the inherited result.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/**
 * Clip Record
 */
public class ClipRecord2 extends BaseRecord2
{
    private Rectangle2 Clip = new Rectangle2();

    public ClipRecord2(MetaRecord record)
    {
        super(record);
    }

    public final Rectangle2 getClip()
    {
        return Clip;
    }

    public final void setClip(Rectangle2 value)
    {
        Clip = value;
    }

    @Override
    public String toString()
    {
        return StringUtils.format("{0}, Clip: {1}", super.toString(), getClip());
    }

    protected final boolean isEqualTo(ClipRecord2 other)
    {
        // Uses the inherited equalsRecord for the base fields, then compares the clips through
        // ObjectHelper.objectEquals.
        return super.equalsRecord(other) && ObjectHelper.objectEquals(Clip, other.Clip);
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
        return isEqualTo((ClipRecord2)obj);
    }

    @Override
    public int hashCode()
    {
        // A null clip contributes 0, so it hashes like a clip whose hashCode is 0.
        return super.hashCode() * 397 ^ (Clip != null ? Clip.hashCode() : 0);
    }
}
