/*
 * Holds a custom line cap record made of an int cap type and an EmptyFormatElement payload, on top
 * of what VersionedRecord carries. Equality and hashing cover both fields, and toString prints the
 * type through the CustomLineCapTypes table after the base record's text.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.drawing.constants.CustomLineCapTypes;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class CustomLineCap extends VersionedRecord {

    /**
     * Raw type code; the setter stores any int without checking it against CustomLineCapTypes.
     */
    private int capType;

    public final int getCapType() {
        return this.capType;
    }

    public final void setCapType(int value) {
        this.capType = value;
    }

    private EmptyFormatElement customLineCapData;

    public final void setCustomLineCapData(EmptyFormatElement value) {
        this.customLineCapData = value;
    }

    @Override
    public String toString() {
        return StringUtils.format("{0}, Type: {1}, CustomLineCapData: {2}", super.toString(),
                EnumUtils.formatEnum(CustomLineCapTypes.class, this.capType), this.customLineCapData);
    }

    /**
     * Compares only the two fields declared here, not anything inherited from VersionedRecord.
     */
    protected final boolean equalsFields(CustomLineCap fmt) {
        return this.capType == fmt.capType
                && ObjectHelper.objectEquals(this.customLineCapData, fmt.customLineCapData);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // Both objects must report the same type, so an instance of a subclass never equals a
        // plain CustomLineCap.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return this.equalsFields((CustomLineCap) obj);
    }

    @Override
    public int hashCode() {
        // Example: type 2 with null data gives 2 * 397 ^ 0 = 794, because a null payload adds 0.
        return ((this.capType * 397)
                ^ ((this.customLineCapData != null) ? this.customLineCapData.hashCode() : 0));
    }
}
