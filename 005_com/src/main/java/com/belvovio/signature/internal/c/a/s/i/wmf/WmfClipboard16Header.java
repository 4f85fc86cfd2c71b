/*
 * Reads a clipboard metafile header of four little-endian 16-bit words, validating the first three
 * as they are stored.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;

public final class WmfClipboard16Header extends WmfClipboardHeader {
    @Override
    public int read(byte[] data, int offset) throws MetafileException
    {
        int pos = offset;

        version = LittleEndianUtil.readShort(data, pos); pos += 2;
        // Only versions 1 through 8 pass; a word of 0x8000 or more reads as negative once the
        // short is widened into the int field, so it fails here too.
        if (version < 0x0001 || version > 0x0008)
            throw new MetafileException("Error reading WMFClipboard16Metaheader.");

        format = LittleEndianUtil.readShort(data, pos); pos += 2;
        if (format < 0x0001)
            throw new MetafileException("Error reading WMFClipboard16Metaheader.");

        count = LittleEndianUtil.readShort(data, pos); pos += 2;
        if (count < 0x0001)
            throw new MetafileException("Error reading WMFClipboard16Metaheader.");
        dataSize = LittleEndianUtil.readShort(data, pos); pos += 2;

        // Returns the 8 bytes consumed by the four 2-byte fields; dataSize is stored without any
        // range check.
        return 8;
    }
}
