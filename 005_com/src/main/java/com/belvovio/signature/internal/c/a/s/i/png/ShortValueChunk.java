/*
 * Serialises value as a 2-byte big-endian field after the 4-byte type. This gives a 6-byte body
 * and a stored length of 2 once writeTo frames it.
 */
package com.belvovio.signature.internal.c.a.s.i.png;

import com.belvovio.signature.internal.c.a.s.i.imaging2.BigEndianConverter;

public class ShortValueChunk extends ChunkBase
{
    private int value;
    
    public void setValue(final int value) {
        this.value = value;
    }
    
    @Override
    protected byte[] buildData() {
        final byte[] result = new byte[6];
        // chunk type "bKGD"
        BigEndianConverter.writeLong(1649100612L, result, 0);
        BigEndianConverter.writeUInt16(this.value, result, 4);
        return result;
    }
}
