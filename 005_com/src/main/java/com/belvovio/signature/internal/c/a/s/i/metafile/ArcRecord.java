/*
 * Extends a brush-based metafile record with an arc's start angle, sweep angle and bounding
 * RectangleF. The no-argument constructor stamps a fixed record type, and the other passes the
 * previous record to the superclass. Equality and hashing combine the inherited brush id with the
 * three arc values.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.vendor.shared.engine.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.shared.engine.ms.System.ObjectHelper;
import com.belvovio.signature.internal.vendor.shared.engine.ms.System.FloatHelper;
import com.belvovio.signature.internal.vendor.shared.engine.imaging.geometry.RectangleF;

/**
 * Arc object
 */
public class ArcRecord extends BrushRecord {

    private float startAngle;
    private float sweepAngle;

    public ArcRecord() {
        setType((short) 16400);
    }

    /**
     * Sets no record type itself; only the no-argument constructor does.
     */
    public ArcRecord(MetafileRecord previous) {
        super(previous);
    }

    public final boolean isArcFlagSet() {
        return hasFlag(14);
    }

    /**
     * Negative angles are stored as their positive equivalent.
     */
    public final void setStartAngle(float value) {
        // Adds 360 once to a negative value: -90 is stored as 270, but -400 becomes -40, and
        // values above 360 are kept as given.
        startAngle = value < 0 ? 360 + value : value;
    }

    public final void setSweepAngle(float value) {
        sweepAngle = value;
    }

    private RectangleF rectData;

    public final void setRectData(RectangleF value) {
        rectData = value;
    }

    protected final boolean isArcEqual(ArcRecord rec) {
        // Angles are compared with FloatHelper.isEqual and the rectangle with objectEquals; the
        // brush id comes from the inherited getter.
        return getBrushId() == rec.getBrushId()
                && FloatHelper.isEqual(startAngle, rec.startAngle)
                && FloatHelper.isEqual(sweepAngle, rec.sweepAngle)
                && ObjectHelper.objectEquals(rectData, rec.rectData);
    }

    public boolean equals(Object arc) {
        if (ObjectHelper.referenceEquals(null, arc)) return false;
        if (ObjectHelper.referenceEquals(this, arc)) return true;
        if (ObjectHelper.getType(arc) != ObjectHelper.getType(this)) return false;
        return isArcEqual((ArcRecord) arc);
    }

    public int hashCode() {
        int result = getBrushId();
        // Each float angle is widened and hashed with FloatHelper.hashDouble, and a null rectangle
        // adds 0.
        result = (result * 397) ^ FloatHelper.hashDouble(startAngle);
        result = (result * 397) ^ FloatHelper.hashDouble(sweepAngle);
        result = (result * 397) ^ (rectData != null ? rectData.hashCode() : 0);

        return result;
    }

    public String toString() {
        return StringUtils.format("{0}, StartAngle: {1}, SweepAngle: {2}, RectData: {3}",
                super.toString(), startAngle, sweepAngle, rectData);
    }
}
