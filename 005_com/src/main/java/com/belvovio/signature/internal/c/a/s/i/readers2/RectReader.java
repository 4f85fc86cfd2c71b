/*
 * Reads two unsigned 32-bit values, 8 bytes, into a FontVersion as longA and then longB.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontVersion;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class RectReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final FontVersion record = new FontVersion();
        record.setLongA(streamReader.readUInt32());
        record.setLongB(streamReader.readUInt32());
        return record;
    }
}
