/*
 * Describes a font on top of a versioned record: em size, style flags, size unit, a reserved
 * value, a length and a family name. equals needs the exact same runtime type and then compares
 * all six fields through sameValuesAs, which is protected and final, so subclasses may call it but
 * not override it. hashCode folds the same six fields in the same order with the 397 multiplier.
 * toString puts the inherited text first and formats two of the int fields through EnumUtils.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.drawing.constants.FontStyles;
import com.belvovio.signature.internal.drawing.constants.UnitTypes;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class FontData extends VersionedRecord {
    private float emSize;
    private int fontStyleFlags;
    private int sizeUnit;
    private long reserved;
    private long length;
    private String familyName;

    public final void setFamilyName(String value) {
        this.familyName = value;
    }

    public final long getLength() {
        return this.length;
    }

    public final void setLength(long value) {
        this.length = value;
    }

    public final void setReserved(long value) {
        this.reserved = value;
    }

    public final void setSizeUnit(int value) {
        this.sizeUnit = value;
    }

    public final void setFontStyleFlags(int value) {
        this.fontStyleFlags = value;
    }

    public final void setEmSize(float value) {
        this.emSize = value;
    }

    protected final boolean sameValuesAs(FontData other) {
        // The float em size goes through DoubleUtils.floatEquals, the four integer fields are
        // compared with ==, and the family name goes through StringUtils.equalsNullSafe. The chain
        // stops at the first field that differs.
        return
                DoubleUtils.floatEquals(this.emSize, other.emSize) &&
                        this.fontStyleFlags == other.fontStyleFlags &&
                        this.sizeUnit == other.sizeUnit &&
                        this.reserved == other.reserved &&
                        this.length == other.length &&
                        StringUtils.equalsNullSafe(this.familyName, other.familyName);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
            return false;
        return this.sameValuesAs((FontData) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = DoubleUtils.floatHashCode(this.emSize);
        hashCode = (hashCode * 397) ^ this.fontStyleFlags;
        hashCode = (hashCode * 397) ^ this.sizeUnit;
        hashCode = (hashCode * 397) ^ (int) this.reserved;
        hashCode = (hashCode * 397) ^ (int) this.length;
        // A null family name adds 0. reserved and length are longs cast to int, so only their low
        // 32 bits reach the hash.
        return (hashCode * 397) ^ ((this.familyName != null) ? this.familyName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringUtils.format("{0}, EmSize: {1}, SizeUnit: {2}, FontStyleFlags: {3}, Reserved: {4}, Length: {5}, FamilyName: {6}", super.toString(), this.emSize, EnumUtils.formatEnum(UnitTypes.class, this.fontStyleFlags), EnumUtils.formatEnum(FontStyles.class, this.sizeUnit), this.reserved, this.length, this.familyName);
    }
}
