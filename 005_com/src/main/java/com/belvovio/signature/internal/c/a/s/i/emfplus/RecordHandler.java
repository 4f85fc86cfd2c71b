/*
 * Reads the fixed part of each EMF+ record and defines the contract for type-specific handlers.
 * readRecord always consumes the same four header fields. A handler chosen by the record's status
 * then reads the rest through readRecords.
 */
package com.belvovio.signature.internal.c.a.s.i.emfplus;

import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.records5.EmfPlusRecord;
import com.belvovio.signature.internal.shaded.vendor.core.graphics.emfplus.EmfPlusRecordType;
import com.belvovio.signature.internal.c.a.s.i.reflection.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public abstract class RecordHandler {
    /**
     Reads the record header; the status is set only if the record type is known.
     @param record The record.
     @param input The input.
     @return true if record type is known.
     */
    public static boolean readRecord(EmfPlusRecord record, RandomAccessStream input) {
        boolean result = true;
        BinaryReader reader = new BinaryReader(input);
        // All four fields are read even when the type check fails, so the stream position after
        // this call does not depend on whether the type is known.
        short status = reader.readInt16();
        if (Enum.isDefinedValue(TypeHelper.getType(EmfPlusRecordType.class), status)) {
            record.setStatus(status);
        } else {
            // A false result leaves the status as the record already held it.
            result = false;
        }

        record.setFlags(reader.readInt16());
        record.setExtent(reader.readInt32());
        record.setSize(reader.readInt32());
        return result;
    }

    /**
     Reads the records.
     @param record The record.
     @param input The input.
     */
    public abstract boolean readRecords(EmfPlusRecord[] record, RandomAccessStream input);
}
