/*
 * Identifies a barcode type by a short index and a name, plus a variant number fixed at
 * construction. Two instances are equal when both index and name match, so separate objects with
 * the same pair compare equal and hash alike, because hashCode mixes those same two values. The
 * variant takes no part in equality, hashing or toString, which returns only the name.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.engine.imaging.barcode.system.runtime.IntBits;

public class BarcodeType2 {
    private short typeIndex;
    private String typeName;
    private final int variant;

    protected BarcodeType2(short typeIndex, String typeName, int variant) {
        this.typeIndex = typeIndex;
        this.typeName = typeName;
        this.variant = variant;
    }

    private BarcodeType2() {
        variant = 0;
    }

    public short getTypeIndex() {
        return typeIndex;
    }

    public String getTypeName() {
        return typeName;
    }

    public String toString() {
        return typeName;
    }

    public boolean isSameType(BarcodeType2 value) {
        if (value != null) {
            return getTypeIndex() == value.getTypeIndex() &&
                    StringUtils.areEqual(getTypeName(), value.getTypeName());
        }

        return false;
    }

    public boolean equals(Object obj) {
        return isSameType(IntBits.tryCast(obj, BarcodeType2.class));
    }

    public int hashCode() {
        return getTypeIndex() ^ 0b100101 ^ getTypeName().hashCode();
    }
}
