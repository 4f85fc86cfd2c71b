/*
 * Reads a fixed-layout font descriptor: five signed 32-bit metrics, eight single-byte flags and a
 * 64-byte face name, then realigns the stream. FontReader calls this first and continues reading
 * right after the alignment.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontDescriptor;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.c.a.s.i.structures.PitchAndFamily;
import com.belvovio.signature.internal.c.a.s.i.records.PrimitiveArrays;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class BitmapInfoReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final FontDescriptor logFont = new FontDescriptor();
        logFont.setHeight(streamReader.readInt32());
        logFont.setWidth(streamReader.readInt32());
        logFont.setEscapement(streamReader.readInt32());
        logFont.setOrientation(streamReader.readInt32());
        logFont.setWeight(streamReader.readInt32());
        logFont.setItalic(streamReader.readByte());
        logFont.setUnderline(streamReader.readByte());
        logFont.setStrikeOut(streamReader.readByte());
        logFont.setCharSet(streamReader.readByte());
        logFont.setOutPrecision(streamReader.readByte());
        logFont.setClipPrecision(streamReader.readByte());
        logFont.setQuality(streamReader.readByte());
        logFont.setPitchAndFamily(new PitchAndFamily(streamReader.readByte()));
        // All 64 raw bytes are consumed whatever length the decoded name has, so the stream is 92
        // bytes past the start here (20 + 8 + 64).
        logFont.setFaceName(PrimitiveArrays.decodeString(streamReader.readBytes(64)));
        // Aligns to 8 bytes after those 92 bytes, so the field the caller reads next starts on
        // that boundary.
        PrimitiveArrays.alignPosition(streamReader.getStream(), 8);
        return logFont;
    }
}
