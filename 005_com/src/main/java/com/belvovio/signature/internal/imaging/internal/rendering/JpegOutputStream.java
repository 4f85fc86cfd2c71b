/*
 * An OffsetStream that adds a big-endian 16-bit write on top of the base stream.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.system.io.ByteStream;

public class JpegOutputStream extends OffsetStream
{
    public JpegOutputStream(ByteStream stream)
    {
        super(stream);
    }

    public JpegOutputStream(ByteStream baseStream, boolean isOwner)
    {
        super(baseStream, isOwner);
    }

    /**
     * Only the low 16 bits of value are written, high byte first, so 0x1234 is written as 0x12
     * then 0x34.
     */
    public void writeUInt16(int value)
    {
        verifyNotDisposed();

        getBaseStream().writeByte((byte) (value >> 8));
        getBaseStream().writeByte((byte) (0xff & value));
    }

}
