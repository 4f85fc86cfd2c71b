package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.brush.FloatRectangle;
import com.belvovio.signature.internal.drawing.constants.CombineModes;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Record that holds a clipping rectangle and a combine mode.
 */
public class ClipRectRecord extends ShiftedFlagsRecord {
    private FloatRectangle clipRect;

    /**
     * Initializes a new instance of the <see cref="ClipRectRecord"/> class.
     */
    public ClipRectRecord()
    {
        setType((short) 16434);
    }

    public ClipRectRecord(MetafileRecord baseRecord)
{
    super(baseRecord);
}

    /**
     * Gets the combine mode of the clipping region.
     */
    public final byte getCm()
    {
        // The combine mode is not a field of its own. It is read from the shifted-flags level, so
        // changing the level changes the mode.
        return getLevel();
    }

    /**
     * Sets the rectangular area to be set as the clipping region.
     */
    public final void setClipRect(FloatRectangle value)
    {
        this.clipRect = value;
    }

    protected final boolean fieldsEqual(ClipRectRecord other)
    {
        // Equality covers the shifted-flags state, which includes the level and so the combine
        // mode, plus the rectangle. A null rectangle only equals another null.
        return super.equalsShiftedFlagsRecord(other) && ObjectHelper.objectEquals(clipRect, other.clipRect);
    }

    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return fieldsEqual((ClipRectRecord)obj);
    }

    public int hashCode()
    {
        // A null rectangle contributes 0, matching objectEquals, which treats two nulls as equal.
        return (super.hashCode() * 397) ^ (clipRect != null ? clipRect.hashCode() : 0);
    }

    public String toString()
    {
        return StringUtils.format("{0}, ClipRect: {1}, Cm: {2}", super.toString(), clipRect,
                EnumUtils.formatEnum(CombineModes.class, getCm()));
    }
}
