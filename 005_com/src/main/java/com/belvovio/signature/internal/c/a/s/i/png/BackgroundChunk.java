/*
 * Serialises a chunk whose payload is one byte taken from value. buildData yields 5 bytes, the
 * 4-byte type followed by that byte, and NodeContainer.writeTo adds the length and CRC around
 * them.
 */
package com.belvovio.signature.internal.c.a.s.i.png;

import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BigEndianConverter;

public class BackgroundChunk extends ChunkBase
{
    private int value;
    
    public void setValue(final int value) {
        this.value = value;
    }
    
    @Override
    protected byte[] buildData() {
        final byte[] data = new byte[5];
        // chunk type "bKGD"
        BigEndianConverter.writeLong(1649100612L, data, 0);
        data[4] = TypeHelper.toByte(this.value, 9);
        return data;
    }
}
