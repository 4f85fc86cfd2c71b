/*
 * Path brush record that adds a clip rectangle and two ColorAttribute values, a brush and a pen,
 * to an ExtRecord. All three have setters only and take part in equality and hashing, which chain
 * to the inherited versions.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/**
 * Path Brush Record Data
 */
public class PathBrushRecord extends ExtRecord
{
    private Rectangle2 Clip;
    private ColorAttribute brush;
    private ColorAttribute pen;

    public PathBrushRecord(MetaRecord base)
    {
        super(base);
    }

    public final void setClip(Rectangle2 value)
    {
        Clip = value;
    }

    public final void setBrush(ColorAttribute value)
    {
        brush = value;
    }

    public final void setPen(ColorAttribute value)
    {
        pen = value;
    }

    protected final boolean isEqualTo(PathBrushRecord other)
    {
        // Compares clip, brush and pen through ObjectHelper.objectEquals after the inherited
        // check, so swapping the brush and pen values makes two records unequal.
        return super.isEqualTo(other) && ObjectHelper.objectEquals(Clip, other.Clip) &&
            ObjectHelper.objectEquals(brush, other.brush) &&
            ObjectHelper.objectEquals(pen, other.pen);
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
        return isEqualTo((PathBrushRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // Each null field adds 0; field order shapes the result, since multiplying by 397 between
        // XORs weights earlier fields differently.
        return ((super.hashCode() * 397 ^ (Clip != null ? Clip.hashCode() : 0)) * 397 ^
            (brush != null ? brush.hashCode() : 0)) * 397 ^
            (pen != null ? pen.hashCode() : 0);
    }
}
