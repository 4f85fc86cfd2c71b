/*
 * Holds one horizontal metric pair, an advance width and a left side bearing, stored as two 16-bit
 * values. The width is read unsigned into an int so values above 32767 stay positive, and it is
 * narrowed through castToShort on writing. copy, Clone and CloneTo all go through copyTo, and
 * equality compares both fields.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.core.common.engine.internal.runtime.BaseObject;
import com.belvovio.signature.internal.core.common.engine.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.core.common.engine.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.support.foundation.ByteReader;
import com.belvovio.signature.internal.core.common.engine.internal.foundation.ByteWriter;

public class HorizontalMetric extends BaseObject {

    /**
     * Read as unsigned 16 bits, so it ranges from 0 to 65535.
     */
    public int advanceWidth;

    public short leftSideBearing;

    public HorizontalMetric() {

    }

    HorizontalMetric(int advanceWidth, short leftSideBearing) {
        this.advanceWidth = advanceWidth;
        this.leftSideBearing = leftSideBearing;
    }

    /**
     * Consumes four bytes in order: the unsigned width first, then the signed bearing.
     */
    HorizontalMetric(ByteReader reader) {
        this.advanceWidth = reader.readUInt16();
        this.leftSideBearing = reader.readInt16();
    }

    /**
     * Emits the same four-byte layout the reader constructor consumes, so a read followed by a
     * write round-trips.
     */
    void writeTo(ByteWriter writer) {
        writer.writeInt16(TypeHelper.castToShort(Integer.valueOf(advanceWidth), 8));
        writer.writeInt16(leftSideBearing);
    }

    public void copyTo(HorizontalMetric destObject) {
        destObject.advanceWidth = this.advanceWidth;
        destObject.leftSideBearing = this.leftSideBearing;
    }

    public HorizontalMetric copy() {
        HorizontalMetric result = new HorizontalMetric();
        copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        // If the superclass refuses to clone, a field-by-field copy is returned instead.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return copy();
        }
    }

    private boolean matches(HorizontalMetric other) {
        return ((((other).advanceWidth == this.advanceWidth) && ((other).leftSideBearing == this.leftSideBearing)));
    }

    @Override
    public boolean equals(Object obj) {
        if (ArrayHelper.referenceEquals((Object) null, obj)) {
            return false;
        }
        if (ArrayHelper.referenceEquals((Object) this, obj)) {
            return true;
        }
        if (!(obj instanceof HorizontalMetric)) {
            return false;
        }
        return matches((HorizontalMetric) obj);
    }

    @Override
    public int hashCode() {
        // Both fields feed the XOR, so equal metrics hash alike; width 500 and bearing 20 give 500
        // ^ 20 = 480, and a negative bearing is sign-extended before the XOR.
        return this.advanceWidth ^ this.leftSideBearing;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object memberwiseClone) {
        this.copyTo((HorizontalMetric) memberwiseClone);
    }
}
