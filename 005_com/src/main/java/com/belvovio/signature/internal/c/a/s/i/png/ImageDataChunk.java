/*
 * Serialises the bytes given to setData as a chunk body after the 4-byte type. The body is
 * assembled in a MemoryStream and returned as one array.
 */
package com.belvovio.signature.internal.c.a.s.i.png;

import com.belvovio.signature.internal.c.a.s.i.imaging2.BigEndianConverter;
import com.belvovio.signature.internal.io.file.MemoryStream;

public class ImageDataChunk extends NodeContainer
{
    private byte[] data;
    
    /**
     * Must be called before writeTo, because buildData reads data.length.
     */
    public void setData(final byte[] data) {
        this.data = data;
    }
    
    @Override
    protected byte[] buildData() {
        final byte[] type = new byte[4];
        // chunk type "IDAT"
        BigEndianConverter.writeLong(1229209940L, type, 0);
        final MemoryStream output = new MemoryStream();
        output.write(type, 0, type.length);
        output.write(this.data, 0, this.data.length);
        return output.toArray();
    }
}
