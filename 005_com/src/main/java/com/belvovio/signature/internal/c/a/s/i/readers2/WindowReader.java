/*
 * Reads two unsigned 32-bit values, 8 bytes, into a LongPairRecord as first and then second.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.LongPairRecord;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class WindowReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final LongPairRecord record = new LongPairRecord();
        record.setFirst(streamReader.readUInt32());
        record.setSecond(streamReader.readUInt32());
        return record;
    }
}
