/*
 * Decodes one packed int of point data. Bit 0 is exposed as a Bezier flag, bits 2 to 7 as a run
 * count and bits 8 to 15 as two nibbles, while equality and hash use the raw int alone.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;


public class PathPointData extends PointBase {

    private int data; 
    
    
    public final void setData(int value)
    {
        data = value;
    }

    public final boolean isBezier() {
        return (data & 1) == 1;
    }
    public final byte getRunCount() {
        // Mask 252 keeps bits 2 to 7, so the count ranges from 0 to 63; for data 0x0A05 it is 1,
        // and isBezier is true.
        return (byte) ((data & 252) >> 2);
    }
    public final PackedFlagsData getPointType() {
        // Each call builds a new PackedFlagsData; for data 0x0A05 the high nibble is 0 and the low
        // nibble is 10.
        int point = data >> 8 & 0xff;
        PackedFlagsData packedFlagsData = new PackedFlagsData();
        int lowNibble = point & 0xF;
        packedFlagsData.setHighNibble(point >> 4 & 0xF);
        packedFlagsData.setLowNibble(lowNibble);
        
        return packedFlagsData;
    }

    @Override
    public String toString()
    {
        return StringUtils.format("Data: {0}, Bezier: {1}, RunCount: {2}, PointType: {3}", (data), (isBezier()), (getRunCount()), (getPointType()));
    }


    protected final boolean valueEquals(PathPointData other)
    {
        return (this.data == other.data);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return valueEquals((PathPointData) obj);
    }

    @Override 
    public int hashCode() {
        return this.data;
    }
}
