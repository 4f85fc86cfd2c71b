/*
 * Parses a fixed 34-byte little-endian header from an escape record's data and keeps whatever
 * follows it as the payload. The constructor rejects arrays shorter than the header, reads nine
 * fields in a fixed order, then copies the tail. hasSignature is a quick check on the first four
 * bytes alone, and isValid compares the decoded fields with fixed expected values and with the
 * payload length.
 */
package com.belvovio.signature.internal.imaging.drawing.vector.metafiles.escape;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;

/**
 * Represents a parsed META_ESCAPE_ENHANCED_METAFILE record header.
 */
public class EmfEscapeHeader
{
    private final long signature;
    private final long version;
    private final long resolution;
    public final int recordSize;
    private final long reserved;
    public final long width;
    public final long dataSize;
    public final long height;
    public final long count;
    public final byte[] payload;

    public EmfEscapeHeader(byte[] data)
    {
        // The header is 4+4+4+2+4+4+4+4+4 = 34 bytes, so anything shorter cannot hold every field.
        if (data.length < 34)
        {
            throw new MetafileException("META_ESCAPE_ENHANCED_METAFILE record is too short.");
        }
        int index = 0;
        signature = LittleEndianUtil.readUnsignedInt(data, index);
        index += 4;
        version = LittleEndianUtil.readUnsignedInt(data, index);
        index += 4;
        resolution = LittleEndianUtil.readUnsignedInt(data, index);
        index += 4;
        // This is the only two-byte field, so the fields after it start at offsets 14, 18, 22, 26
        // and 30.
        recordSize = LittleEndianUtil.readUnsignedShort(data, index);
        index += 2;
        reserved = LittleEndianUtil.readUnsignedInt(data, index);
        index += 4;
        width = LittleEndianUtil.readUnsignedInt(data, index);
        index += 4;
        dataSize = LittleEndianUtil.readUnsignedInt(data, index);
        index += 4;
        height = LittleEndianUtil.readUnsignedInt(data, index);
        index += 4;
        count = LittleEndianUtil.readUnsignedInt(data, index);
        index += 4;

        // This check runs only when the JVM has assertions enabled.
        assert index == 34;
        // A 40-byte array gives a 6-byte payload, and a 34-byte array gives an empty one.
        payload = new byte[data.length - index];
        System.arraycopy(data, index, payload, 0, payload.length);
    }

    public static boolean hasSignature(byte[] data)
    {
        // Arrays of four bytes or fewer return false without being read.
        if (data.length > 4)
        {
            long signature = LittleEndianUtil.readUnsignedInt(data, 0);
            return signature == 1128680791L;
        }
        return false;
    }

    public boolean isValid()
    {
        // dataSize must equal the copied tail length and be no more than 8192, so a 40-byte input
        // passes only with dataSize 6.
        return (signature == 1128680791L)
            && (version == 1)
            && (resolution == 65536)
            && (reserved == 0)
            && (dataSize <= 8192)
            && (dataSize == payload.length)
            ;
    }
}
