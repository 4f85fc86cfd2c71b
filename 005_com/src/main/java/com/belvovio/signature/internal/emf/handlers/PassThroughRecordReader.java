/*
 * Replaces a generic EMF record with an EmfEmptyRecord built from it, without reading any payload.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfEmptyRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class PassThroughRecordReader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        // The reader is not touched, so the stream position is the same on return as on entry.
        record[0] = new EmfEmptyRecord(record[0]);
        return true;
    }
}
