/*
 * Serialises the packed RGB value in color as a chunk with three 16-bit components after the
 * 4-byte type. That is ten bytes in all before writeTo adds the length and CRC.
 */
package com.belvovio.signature.internal.c.a.s.i.png;

import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BigEndianConverter;

public class ColorKeyChunk extends ChunkBase
{
    private int color;
    
    public int getColor() {
        return this.color;
    }
    
    public void setColor(final int value) {
        this.color = value;
    }
    
    @Override
    protected byte[] buildData() {
        final byte[] result = new byte[10];
        // chunk type "bKGD"
        BigEndianConverter.writeLong(1649100612L, result, 0);
        final int color = this.getColor();
        // Each component is the matching 8 bits of color: for 0x00FF8040, red is 0xFF, green is
        // 0x80 and blue is 0x40, and the top byte is ignored.
        final int red = TypeHelper.convertToInt(color >> 16 & 0xFF, 9);
        final int green = TypeHelper.convertToInt(color >> 8 & 0xFF, 9);
        final int blue = TypeHelper.convertToInt(color & 0xFF, 9);
        // each component is a 16-bit value whose high byte stays zero
        result[5] = TypeHelper.toByte(red, 8);
        result[7] = TypeHelper.toByte(green, 8);
        result[9] = TypeHelper.toByte(blue, 8);
        return result;
    }
}
