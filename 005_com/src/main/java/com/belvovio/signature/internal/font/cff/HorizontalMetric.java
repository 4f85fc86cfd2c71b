/*
 * Holds one glyph's advance width and left side bearing, read from a BinaryReader through
 * readUInt32 and then readInt16. copy, clone and Clone each return a new instance with both fields
 * copied, and equals compares the two fields.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.core.lib.runtime.impl.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.lib.runtime.ms.System.ObjectHelper;
import com.belvovio.signature.internal.support.BinaryReader;

public class HorizontalMetric extends ArrayEnumeratorBase {
    public int advanceWidth;
    public short leftSideBearing;

    public HorizontalMetric() {
    }

    public HorizontalMetric(int advanceWidth, short leftSideBearing) {
        this.advanceWidth = advanceWidth;
        this.leftSideBearing = leftSideBearing;
    }

    public HorizontalMetric(BinaryReader reader) {
        this.advanceWidth = reader.readUInt32();
        this.leftSideBearing = reader.readInt16();
    }

    /**
     * Overwrites both fields of other, which must be non-null.
     */
    public void copyTo(HorizontalMetric other) {
        other.advanceWidth = advanceWidth;
        other.leftSideBearing = leftSideBearing;
    }

    public HorizontalMetric copy() {
        HorizontalMetric dest = new HorizontalMetric();

        copyTo(dest);

        return dest;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean equalsMetric(HorizontalMetric other) {
        return other.advanceWidth == advanceWidth && other.leftSideBearing == leftSideBearing;
    }

    @Override
    public boolean equals(Object obj) {
        // Null is rejected before the identity check, and any object that is not a
        // HorizontalMetric compares unequal.
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        return obj instanceof HorizontalMetric && equalsMetric((HorizontalMetric) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
