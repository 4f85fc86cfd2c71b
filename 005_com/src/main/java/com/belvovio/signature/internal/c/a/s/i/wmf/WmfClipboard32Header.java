/*
 * Reads the 32-bit form of the clipboard metafile header: four little-endian ints, with the first
 * three validated as they are stored.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;

public final class WmfClipboard32Header extends WmfClipboardHeader {
    @Override
    public int read(byte[] data, int offset) throws MetafileException
    {
        int pos = offset;

        version = LittleEndianUtil.readInt(data, pos); pos += 4;
        // Only versions 1 through 8 are accepted; format and count below must each be at least 1,
        // or the read aborts.
        if (version < 0x0001 || version > 0x0008)
            throw new MetafileException("Error reading WMFClipboard32Metaheader.");

        format = LittleEndianUtil.readInt(data, pos); pos += 4;
        if (format < 0x0001)
            throw new MetafileException("Error reading WMFClipboard32Metaheader.");

        count = LittleEndianUtil.readInt(data, pos); pos += 4;
        if (count < 0x0001)
            throw new MetafileException("Error reading WMFClipboard32Metaheader.");
        // dataSize is taken as read, with no range enforced, and advances pos to offset plus 16.
        dataSize = LittleEndianUtil.readInt(data, pos); pos += 4;

        return 16; //read bytes
    }
}
