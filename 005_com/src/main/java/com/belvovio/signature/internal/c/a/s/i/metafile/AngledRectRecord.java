/*
 * Holds a start angle, a sweep angle and a rectangle for a record with type code 16401, and
 * defines value equality, hashing and a text dump over those three fields. The setters fill the
 * fields, and equals and hashCode use exactly the same three values so they stay consistent.
 * Inherited header state such as flags is not compared.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.brush.Rectangle;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class AngledRectRecord
    extends ObjectRecord2 {
    private float startAngle;
    private float sweepAngle;
    private Rectangle rectangle;

    public AngledRectRecord() {
        super();
        // The no-argument constructor stamps type code 16401; the copying constructor sets no type
        // itself and relies on super(source).
        setType((short) 16401);
    }

    public AngledRectRecord(MetafileRecord source) {
        super(source);
    }

    public final boolean isCompressed() {
        return hasFlag(14);
    }

    public final void setStartAngle(float value) {
        // Negative angles are shifted by one full turn, so -30 becomes 330; only one addition is
        // made, so -400 becomes -40.
        startAngle = (value < 0) ? 360 + value : value;
    }

    public final void setSweepAngle(float value) {
        if (value < -360 || value > 360) {
            // Sweeps outside -360 to 360 inclusive are rejected before the field is written, so a
            // failed call keeps the old sweep.
            throw new ArgumentOutOfRangeException2("value");
        }

        sweepAngle = value;
    }

    public final void setRectangle(Rectangle value) {
        rectangle = value;
    }

    protected final boolean isEqualTo(AngledRectRecord other) {
        return DoubleUtils.floatEquals(startAngle, other.startAngle)
            && DoubleUtils.floatEquals(sweepAngle, other.sweepAngle)
            && ObjectHelper.objectEquals(rectangle, other.rectangle);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // Requires the runtime types reported by ObjectHelper.getType to match, so an instance of
        // another record class compares unequal even with identical fields.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return isEqualTo((AngledRectRecord) obj);
    }

    @Override
    public int hashCode() {
        // Each field hash is folded in by multiplying the running value by 397 and XORing the next
        // one; a null rectangle contributes 0.
        return ((DoubleUtils.floatHashCode(startAngle) * 397 ^ DoubleUtils.floatHashCode(sweepAngle)) * 397) ^
            (rectangle != null ? rectangle.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringUtils.format("{0}, StartAngle: {1}, SweepAngle: {2}, RectData: {3}", super.toString(), startAngle, sweepAngle,
            rectangle);
    }
}
