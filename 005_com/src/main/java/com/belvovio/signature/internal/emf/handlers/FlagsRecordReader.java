/*
 * Replaces a generic EMF record with a flags record whose value is one 32-bit integer from the
 * payload.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfFlagsRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class FlagsRecordReader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        EmfFlagsRecord flagsRecord = new EmfFlagsRecord(record[0]);
        // The flags are stored as read, with no bit masking or validation; a negative int is kept
        // as is.
        flagsRecord.setFlags(reader.readInt32());
        record[0] = flagsRecord;
        return true;
    }
}
