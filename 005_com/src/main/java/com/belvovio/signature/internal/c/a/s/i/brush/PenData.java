/*
 * Describes a pen by a flag word, a unit code, a float width and an optional PenLineStyle.
 * equalsPen compares all four, and hashCode folds them in the same order with the 397 multiplier.
 * toString names the flags through PenDataFlags and the unit through UnitTypes. Only dataFlags has
 * a getter; the other fields are set from outside but read only inside the class.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.constants.PenDataFlags;
import com.belvovio.signature.internal.drawing.constants.UnitTypes;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class PenData extends FormatElement {
    /**
     * Flag bits kept as a long; toString decodes them with the PenDataFlags table.
     */
    private long dataFlags;

    public final long getDataFlags() {
        return this.dataFlags;
    }

    public final void setDataFlags(long value) {
        this.dataFlags = value;
    }

    private int penUnit;

    public final void setPenUnit(int value) {
        this.penUnit = value;
    }

    private float penWidth;

    public final void setPenWidth(float value) {
        this.penWidth = value;
    }

    /**
     * May be null; a null value adds 0 to the hash.
     */
    private PenLineStyle optionalData;

    public final void setOptionalData(PenLineStyle value) {
        this.optionalData = value;
    }

    @Override
    public String toString() {
        return StringUtils.format("PenDataFlags: {0}, PenUnit: {1}, PenWidth: {2}, OptionalData: {3}", EnumUtils.formatEnum(PenDataFlags.class, this.dataFlags), EnumUtils.formatEnum(UnitTypes.class, this.penUnit), this.penWidth, this.optionalData);
    }

    /**
     * Stops at the first field that differs; the float width is checked last, through
     * DoubleUtils.equalsValue.
     */
    protected final boolean equalsPen(PenData fmt) {
        return this.dataFlags == fmt.dataFlags
                && this.penUnit == fmt.penUnit
                && ObjectHelper.objectEquals(this.optionalData, fmt.optionalData)
                && DoubleUtils.equalsValue(this.penWidth, fmt.penWidth);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // Needs the same reported type, so subclasses never compare equal to a PenData.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return this.equalsPen((PenData) obj);
    }

    @Override
    public int hashCode() {
        // Example: flags 0, unit 2, no optional data and a width hash h gives ((0 * 397 ^ 2) * 397
        // ^ 0) * 397 ^ h = 315218 ^ h. The int cast keeps only the low 32 bits of dataFlags.
        return (((((((int) this.dataFlags * 397) ^ this.penUnit) * 397) ^ ((this.optionalData != null) ? this.optionalData.hashCode() : 0)) * 397) ^ DoubleUtils.hashValue(this.penWidth));
    }
}
