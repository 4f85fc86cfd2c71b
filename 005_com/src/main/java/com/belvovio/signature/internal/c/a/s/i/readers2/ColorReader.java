/*
 * Reads four unsigned 32-bit words, 16 bytes, into a FontTimestamps in stream order.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontTimestamps;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class ColorReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final FontTimestamps record = new FontTimestamps();
        // The first word is cast to int, so values above 0x7FFFFFFF become negative; the other
        // three keep their full unsigned range as long.
        record.setIntA((int)streamReader.readUInt32());
        record.setLongA(streamReader.readUInt32());
        record.setLongB(streamReader.readUInt32());
        record.setLongC(streamReader.readUInt32());
        return record;
    }
}
