/*
 * Reads an int32 kind followed by a path record. Unlike the header reader, it does not check that
 * the path stays within the kind value.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.KindedRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;

class KindedRecordReader {
    public static KindedRecord read(BinaryReader reader) {
        KindedRecord dataRecord = new KindedRecord();

        dataRecord.setKind(reader.readInt32());
        dataRecord.setHeader(EmfPlusPathReader.readPathRecord(reader));

        return dataRecord;
    }
}
