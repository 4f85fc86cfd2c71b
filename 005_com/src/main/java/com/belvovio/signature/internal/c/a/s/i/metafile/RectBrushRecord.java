/*
 * Brush record that adds a RectData and reads the compressed state from flag 14. equals requires
 * the same ObjectHelper.getType. Equality and hashing then use only the brush id and the rectangle
 * data.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.metafileobjects.RectData;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Brush record with rectangle data.
 */
public class RectBrushRecord extends BrushRecord {
    private RectData rectData;

    /**
     * Initializes a new instance of the <see cref="RectBrushRecord"/> class.
     */
    public RectBrushRecord()
    {
        setType((short) 16398);
    }

    public RectBrushRecord(MetafileRecord baseRecord)
{
    super(baseRecord);
}

    public final boolean isCompressed() {
        return hasFlag(14);
    }
    public final void setRectData(RectData value) {
        this.rectData = value;
    }

    public String toString()
    {
        return StringUtils.format("{0}, RectData: {1}", super.toString(), rectData);
    }

    protected final boolean fieldsEqual(RectBrushRecord other)
    {
        // Only brush id and rectData are compared; other base-record data plays no part, in line
        // with hashCode.
        return super.getBrushId() == other.getBrushId()
                && ObjectHelper.objectEquals(rectData, other.rectData);
    }

    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return fieldsEqual((RectBrushRecord)obj);
    }

    public int hashCode()
    {
        final int prime = 397;
        // For example, brush id 3 with a null rectData gives 3*397 = 1191, then 1191 ^ 0 = 1191.
        return super.getBrushId() * prime ^ (rectData != null ? rectData.hashCode() : 0);
    }
}
