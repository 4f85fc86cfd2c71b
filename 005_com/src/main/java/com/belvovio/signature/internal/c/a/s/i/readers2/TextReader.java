/*
 * Reads two signed 32-bit values followed by four unsigned 16-bit values, 16 bytes in all, into an
 * IntValuesRecord in stream order.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.IntValuesRecord;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class TextReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final IntValuesRecord record = new IntValuesRecord();
        record.setFirst(streamReader.readInt32());
        record.setSecond(streamReader.readInt32());
        record.setThird(streamReader.readUInt16());
        record.setFourth(streamReader.readUInt16());
        record.setFifth(streamReader.readUInt16());
        record.setSixth(streamReader.readUInt16());
        return record;
    }
}
