/*
 * Picks the element converter for a stream from its byte order marker: BigEndianReader for 19789,
 * and the base LittleEndianReader for any other value.
 */
package com.belvovio.signature.internal.c.a.s.i.tiff;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ReaderFactory {
    public static LittleEndianReader create(RandomAccessStream stream, int byteOrder) {
        // 19789 == 0x4D4D ("MM"), the big-endian byte order marker
        return byteOrder == 19789
                ? new BigEndianReader(stream)
                : new LittleEndianReader(stream);
    }
}
