/*
 * Serialises two resolution values and a unit into a 13-byte body: the 4-byte type, horizontal and
 * vertical as four bytes each, then the unit as one byte.
 */
package com.belvovio.signature.internal.c.a.s.i.png;

import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BigEndianConverter;

public class PhysicalSizeChunk extends NodeContainer
{
    /**
     * These fields start at zero and are written as zero unless the setters are called before
     * writeTo.
     */
    private int horizontalDpi;
    private int verticalDpi;
    private int unit;
    
    public void setHorizontalDpi(final int horizontalDpi) {
        this.horizontalDpi = horizontalDpi;
    }
    
    public void setVerticalDpi(final int verticalDpi) {
        this.verticalDpi = verticalDpi;
    }
    
    public void setUnit(final int unit) {
        this.unit = unit;
    }
    
    @Override
    protected byte[] buildData() {
        final byte[] data = new byte[13];
        // chunk type "pHYs"
        BigEndianConverter.writeLong(1883789683L, data, 0);
        // Each int passes through TypeHelper.toUInt32 and is then written as four bytes, at
        // offsets 4 and 8.
        BigEndianConverter.writeLong(TypeHelper.toUInt32(this.horizontalDpi, 9), data, 4);
        BigEndianConverter.writeLong(TypeHelper.toUInt32(this.verticalDpi, 9), data, 8);
        data[12] = TypeHelper.toByte(this.unit, 9);
        return data;
    }
}
