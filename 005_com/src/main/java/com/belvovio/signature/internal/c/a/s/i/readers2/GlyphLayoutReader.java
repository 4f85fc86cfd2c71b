/*
 * Reads eight unsigned 16-bit values and then four signed 16-bit values, 24 bytes, into a
 * GlyphLayout in stream order.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.GlyphLayout;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class GlyphLayoutReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final GlyphLayout tmpHeader = new GlyphLayout();
        tmpHeader.setIntA(streamReader.readUInt16());
        // The 0xFFFF mask keeps intB and intC in 0..65535; the other unsigned fields are stored as
        // readUInt16 returns them.
        tmpHeader.setIntB(streamReader.readUInt16() & 0xFFFF);
        tmpHeader.setIntC(streamReader.readUInt16() & 0xFFFF);
        tmpHeader.setIntD(streamReader.readUInt16());
        tmpHeader.setIntE(streamReader.readUInt16());
        tmpHeader.setIntF(streamReader.readUInt16());
        tmpHeader.setIntG(streamReader.readUInt16());
        tmpHeader.setIntH(streamReader.readUInt16());
        tmpHeader.setShortA(streamReader.readInt16());
        tmpHeader.setShortB(streamReader.readInt16());
        tmpHeader.setShortC(streamReader.readInt16());
        tmpHeader.setShortD(streamReader.readInt16());
        return tmpHeader;
    }
}
