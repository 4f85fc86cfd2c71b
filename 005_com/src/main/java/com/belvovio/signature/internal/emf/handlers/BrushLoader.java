/*
 * Wraps the generic record in r[0] as a ViewportExtRecord, reads one point from the stream into it
 * and stores the typed record back in r[0]. Only the point's bytes are consumed, and the method
 * returns true on every path.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.ViewportExtRecord;

public class BrushLoader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable table) {
        ViewportExtRecord record = new ViewportExtRecord(r[0]);
        record.writeTo(PointReader.readPoint(reader).toPoint());
        r[0] = record;
        return true;
    }
}
