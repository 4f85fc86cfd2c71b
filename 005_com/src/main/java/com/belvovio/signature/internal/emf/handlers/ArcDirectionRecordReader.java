/*
 * Replaces a generic EMF record with an arc-direction record whose one field is read as a 32-bit
 * integer from the record's payload.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfArcDirectionRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class ArcDirectionRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        EmfArcDirectionRecord arcDirectionRecord = new EmfArcDirectionRecord(record[0]);
        arcDirectionRecord.setArcDirection(reader.readInt32());
        record[0] = arcDirectionRecord;
        return true;
    }

}
