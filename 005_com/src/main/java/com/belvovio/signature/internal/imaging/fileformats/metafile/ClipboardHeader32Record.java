/*
 * Parses a 16-byte clipboard header of four ints, rejecting it with ImageTagException when version
 * falls outside 1 to 8 or when width or height is below 1.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;

final class ClipboardHeader32Record extends ClipboardHeaderBase {
    @Override
    int readHeader(byte[] buf, int offset) throws ImageTagException {
        version = MetaDataReader.readInt(buf, offset);
        offset += 4;
        if ((version < 1) || (version > 8)) {
            throw new ImageTagException("Error reading WMFClipboard32Metaheader.");
        }
        width = MetaDataReader.readInt(buf, offset);
        offset += 4;
        if (width < 1) {
            throw new ImageTagException("Error reading WMFClipboard32Metaheader.");
        }
        height = MetaDataReader.readInt(buf, offset);
        offset += 4;
        if (height < 1) {
            throw new ImageTagException("Error reading WMFClipboard32Metaheader.");
        }
        // depth is taken as it stands, with no range check.
        depth = MetaDataReader.readInt(buf, offset);
        offset += 4;
        // Always reports 16 bytes consumed, since every path that reaches here has read four ints.
        return 16;
    }
}
