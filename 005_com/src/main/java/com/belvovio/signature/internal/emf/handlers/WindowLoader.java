/*
 * Wraps the generic record in r[0] as a ChordRecord, reads a bounding rectangle and then two
 * points, start before end, and stores the typed record back in r[0]. This is the same layout as
 * the arc record above.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.fileformats.emf.records.ChordRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class WindowLoader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable table) {
        ChordRecord record = new ChordRecord(r[0]);
        record.copyBoundsTo(RectangleReader.readRectangle(reader).toRectangle());
        // The point reads must follow the rectangle read because the stream stores the rectangle
        // first.
        record.copyStartPointTo(PointReader.readPoint(reader).toPoint());
        record.copyEndPointTo(PointReader.readPoint(reader).toPoint());
        r[0] = record;
        return true;
    }
}
