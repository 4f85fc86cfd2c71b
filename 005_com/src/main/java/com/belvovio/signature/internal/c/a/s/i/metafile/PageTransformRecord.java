/*
 * Describes the page transform: a unit read from the low byte of the inherited flags and a float
 * page scale held in a field. Unlike most sibling records, equality and hashing here include the
 * inherited state, through equalsFields and super.hashCode, before the scale is added.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.drawing.constants.UnitTypes;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class PageTransformRecord extends ObjectRecord {
    private float pageScale;

    public PageTransformRecord() {
        this.setType((short) 16432);
    }

    public PageTransformRecord(MetafileRecord source) {
        super(source);
    }

    public final int getPageUnit() {
        // Only the low eight bits are kept, so the unit is always in 0..255 and is formatted by
        // name from UnitTypes in toString.
        return this.getFlagsLowByte() & 255;
    }

    public final float getPageScale() {
        return pageScale;
    }
    public final void setPageScale(float value0) {
        pageScale = value0;
    }

    @Override
    public String toString() {
        return StringUtils.format("{0}, PageUnit: {1}, PageScale: {2}", super.toString(), EnumUtils.formatEnum(UnitTypes.class, getPageUnit()), this.getPageScale());
    }

    protected final boolean isPayloadEqual(PageTransformRecord other) {
        // The inherited fields are checked first, and the scale is compared only if they match.
        return super.equalsFields(other) && DoubleUtils.areEqual(this.getPageScale(), other.getPageScale());
    }

    @Override
    public boolean equals(Object obj)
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

        return this.isPayloadEqual((PageTransformRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // Mixes the inherited hash times 397 with the hash of the scale, so records equal by
        // isPayloadEqual share both parts.
        return (super.hashCode() * 397) ^ DoubleUtils.hashOf(this.getPageScale());
    }
}
