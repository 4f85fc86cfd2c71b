/*
 * ExtRecord subtype describing a region by bounds, a region-data size, a brush handle and a
 * FontTableEntry of region data, each with a getter and setter. toString, equals and hashCode all
 * take the fields in that order after the superclass result. Nothing here checks rgnDataSize
 * against rgnData; the two are stored independently.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontTableEntry;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.common.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.common.shared.ms.System.StringUtils;

public class RegionBoundsRecord extends ExtRecord
{
    private Rectangle2 bounds;
    private long rgnDataSize;
    private long brushHandle;
    private FontTableEntry rgnData;

    public RegionBoundsRecord(MetaRecord source)
    {
        super(source);
    }

    public final Rectangle2 getBounds()
    {
        return bounds;
    }

    public final void setBounds(Rectangle2 value)
    {
        bounds = value;
    }

    public final long getRgnDataSize()
    {
        return rgnDataSize;
    }

    public final void setRgnDataSize(long value)
    {
        rgnDataSize = value;
    }

    public final long getBrushHandle()
    {
        return brushHandle;
    }

    public final void setBrushHandle(long value)
    {
        brushHandle = value;
    }

    public final FontTableEntry getRgnData()
    {
        return rgnData;
    }

    public final void setRgnData(FontTableEntry value)
    {
        rgnData = value;
    }

    @Override
    public String toString()
    {
        // Labels follow the getter order, and the brush handle prints under "IhBrush".
        return StringUtils.format("{0}, Bounds: {1}, RgnDataSize: {2}, IhBrush: {3}, RgnData: {4}",
                super.toString(), getBounds(), getRgnDataSize(), getBrushHandle(), getRgnData());
    }

    /**
     * rgnDataSize and brushHandle compare by value; any false step stops the chain, starting with
     * the superclass check.
     */
    protected final boolean equalsRegionBounds(RegionBoundsRecord another)
    {
        // bounds and rgnData compare null-safely.
        return super.equalsRecord(another)
                && ObjectHelper.objectEquals(bounds, another.bounds)
                && rgnDataSize == another.rgnDataSize
                && brushHandle == another.brushHandle
                && ObjectHelper.objectEquals(rgnData, another.rgnData);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return equalsRegionBounds((RegionBoundsRecord) obj);
    }

    @Override
    public int hashCode() {
        // Four 397 steps mix in bounds, rgnDataSize and brushHandle (each long cast to int) and
        // rgnData, with 0 for null objects; e.g. with every field zero or null the result is
        // super.hashCode() times 397 four times, wrapped to int.
        return (((((((super.hashCode() * 397) ^ (bounds != null ? bounds.hashCode() : 0)) * 397)
                ^ ((int) rgnDataSize)) * 397)
                ^ ((int) brushHandle)) * 397)
                ^ (rgnData != null ? rgnData.hashCode() : 0);
    }
}
