/*
 * Replaces a generic EMF record with a miter-limit record whose limit is read as a 32-bit integer.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfMiterLimitRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class MiterLimitRecordReader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        EmfMiterLimitRecord emfMiterLimitRecord = new EmfMiterLimitRecord(record[0]);
        // The limit is read as an integer, not a float, and stored without range checks; zero or
        // negative values pass through.
        emfMiterLimitRecord.setMiterLimit(reader.readInt32());
        record[0] = emfMiterLimitRecord;
        return true;
    }
}
