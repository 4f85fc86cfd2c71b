/*
 * Reads a fixed 40-byte record: two signed 16-bit values, one signed 32-bit value, twenty single
 * bytes in letter order A through T, and three signed 32-bit values.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontStyleFlags;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class PenRecordReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final FontStyleFlags penRecord = new FontStyleFlags();
        penRecord.setShortA(streamReader.readInt16());
        penRecord.setShortB(streamReader.readInt16());
        penRecord.setIntA(streamReader.readInt32());
        // The twenty byte fields are read one at a time with no padding. Inserting, removing or
        // reordering any read shifts every later value, including the three trailing integers, so
        // the order must match the data exactly.
        penRecord.setByteA(streamReader.readByte());
        penRecord.setByteB(streamReader.readByte());
        penRecord.setByteC(streamReader.readByte());
        penRecord.setByteD(streamReader.readByte());
        penRecord.setByteE(streamReader.readByte());
        penRecord.setByteF(streamReader.readByte());
        penRecord.setByteG(streamReader.readByte());
        penRecord.setByteH(streamReader.readByte());
        penRecord.setByteI(streamReader.readByte());
        penRecord.setByteJ(streamReader.readByte());
        penRecord.setByteK(streamReader.readByte());
        penRecord.setByteL(streamReader.readByte());
        penRecord.setByteM(streamReader.readByte());
        penRecord.setByteN(streamReader.readByte());
        penRecord.setByteO(streamReader.readByte());
        penRecord.setByteP(streamReader.readByte());
        penRecord.setByteQ(streamReader.readByte());
        penRecord.setByteR(streamReader.readByte());
        penRecord.setByteS(streamReader.readByte());
        penRecord.setByteT(streamReader.readByte());
        penRecord.setIntB(streamReader.readInt32());
        penRecord.setIntC(streamReader.readInt32());
        penRecord.setIntD(streamReader.readInt32());
        return penRecord;
    }
}
