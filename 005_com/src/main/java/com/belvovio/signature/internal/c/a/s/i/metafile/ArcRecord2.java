/*
 * Holds an arc's bounding rectangle and its start and sweep angles for a record with type code
 * 16402, and ties the record's sizes to flag 14 as reported by isCompressed. getSize and
 * getDataSize report fixed values chosen by that flag, and both setters accept only the matching
 * value. The flag therefore has to be settled before any size is assigned. Equality, hashing and
 * text output cover the three arc fields only.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.brush.Rectangle;
import com.belvovio.signature.internal.animation.exceptions.InvalidDataException;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class ArcRecord2
    extends ObjectRecord2 {
    private Rectangle rectangle;
    private float startAngle;
    private float sweepAngle;

    public ArcRecord2() {
        super();
        setType((short) 16402);
    }

    public ArcRecord2(MetafileRecord source) {
        super(source);
    }

    @Override
    public int getDataSize() {
        // Compressed records report 16 data bytes and others 24, each 12 fewer than the matching
        // total from getSize.
        return isCompressed() ? 16 : 24;
    }

    @Override
    public void setDataSize(int value) {
        // Only the data size that matches the current flag is accepted; any other value throws
        // InvalidDataException before anything is stored.
        if (!isCompressed() && value == 24) {
            super.setSize(value);
        } else if (isCompressed() && value == 16) {
            super.setSize(value);
        } else {
            throw new InvalidDataException("Invalid value");
        }
    }

    public final boolean isCompressed() {
        return hasFlag(14);
    }

    @Override
    public int getSize() {
        // The total comes from the flag, not from any stored value: 28 when compressed, 36
        // otherwise.
        return !isCompressed() ? 36 : 28;
    }

    @Override
    public void setSize(int value) {
        // Same rule as for the data size: 36 uncompressed or 28 compressed is passed to the base
        // class, and anything else throws InvalidDataException.
        if (!isCompressed() && value == 36) {
            super.setSize(value);
        } else if (isCompressed() && value == 28) {
            super.setSize(value);
        } else {
            throw new InvalidDataException("Invalid value");
        }
    }

    /**
     * Unlike AngledRectRecord, the angles here are stored as given, with no normalising or range
     * check.
     */
    public final void setStartAngle(float value) {
        startAngle = value;
    }

    public final void setSweepAngle(float value) {
        sweepAngle = value;
    }

    public final void setRectangle(Rectangle value) {
        rectangle = value;
    }

    @Override
    public String toString() {
        return StringUtils.format("{0}, RectangleData: {1}, StartAngle: {2}, SweepAngle: {3}", super.toString(), rectangle, startAngle, sweepAngle);
    }

    protected final boolean isEqualTo(ArcRecord2 other) {
        return ObjectHelper.objectEquals(rectangle, other.rectangle)
            && DoubleUtils.floatEquals(startAngle, other.startAngle)
            && DoubleUtils.floatEquals(sweepAngle, other.sweepAngle);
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
        return isEqualTo((ArcRecord2) obj);
    }

    @Override
    public int hashCode() {
        // The rectangle hash (0 when null) goes in first, then each angle hash by multiply-by-397
        // and XOR.
        return ((rectangle != null ? rectangle.hashCode() : 0) * 397 ^ DoubleUtils.floatHashCode(startAngle)) * 397 ^
            DoubleUtils.floatHashCode(sweepAngle);
    }
}
