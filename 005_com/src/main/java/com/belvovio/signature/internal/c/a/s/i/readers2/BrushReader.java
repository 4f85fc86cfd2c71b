/*
 * Reads three unsigned 32-bit values, 12 bytes, into a LongTripleRecord as first, second and
 * third, with no validation.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.LongTripleRecord;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class BrushReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final LongTripleRecord record = new LongTripleRecord();
        record.setFirst(streamReader.readUInt32());
        record.setSecond(streamReader.readUInt32());
        record.setThird(streamReader.readUInt32());
        return record;
    }
}
