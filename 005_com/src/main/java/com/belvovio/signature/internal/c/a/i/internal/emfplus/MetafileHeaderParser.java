/*
 * Splits one 32-bit header word: the upper 20 bits become the signature and the lower 12 bits
 * become the graphics version.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.MetafileHeader;

/**
 * Parser of metafile header.
 */
public class MetafileHeaderParser {
    public static MetafileHeader readMetafileHeader(BinaryReader reader) {
        MetafileHeader header = new MetafileHeader();
        int metafileHead = reader.readInt();
        // The long mask keeps the result from going negative when the top bit is set. Example:
        // 0x12345678 gives signature 0x12345 and version 0x678.
        header.setMetafileSignature((int) ((metafileHead & 0xFFFFF000L) >> 12));
        header.setGraphicsVersion(metafileHead & 0x00000FFF);
        return header;
    }
}
