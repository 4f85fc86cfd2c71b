/*
 * Serialises a chunk made of its 4-byte type alone, so writeTo records a length of zero followed
 * by the CRC.
 */
package com.belvovio.signature.internal.c.a.s.i.png;

import com.belvovio.signature.internal.c.a.s.i.imaging2.BigEndianConverter;

public class MarkerChunk extends NodeContainer
{
    @Override
    protected byte[] buildData() {
        final byte[] result = new byte[4];
        // chunk type "IEND"
        BigEndianConverter.writeLong(1229278788L, result, 0);
        return result;
    }
}
