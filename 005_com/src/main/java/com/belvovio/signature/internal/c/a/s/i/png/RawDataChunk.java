/*
 * Serialises the bytes given to setData unchanged after the 4-byte type; the array is copied into
 * a new buffer that is four bytes longer.
 */
package com.belvovio.signature.internal.c.a.s.i.png;

import com.belvovio.signature.internal.c.a.s.i.imaging2.BigEndianConverter;

public class RawDataChunk extends NodeContainer
{
    private byte[] data;
    
    /**
     * Must be set before writeTo, since buildData reads data.length.
     */
    public void setData(final byte[] data) {
        this.data = data;
    }
    
    @Override
    protected byte[] buildData() {
        final byte[] result = new byte[4 + this.data.length];
        // chunk type "tRNS"
        BigEndianConverter.writeLong(1951551059L, result, 0);
        System.arraycopy(this.data, 0, result, 4, this.data.length);
        return result;
    }
}
