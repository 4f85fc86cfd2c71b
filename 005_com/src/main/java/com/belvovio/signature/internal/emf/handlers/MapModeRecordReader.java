/*
 * Replaces a generic EMF record with an EmfTransformRecord and feeds it one point read from the
 * payload.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfTransformRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class MapModeRecordReader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        EmfTransformRecord transformRecord = new EmfTransformRecord(record[0]);
        // PointReader consumes the point's coordinates from the stream; toPoint converts the
        // result and applyTo receives it on the record, which then replaces record[0].
        transformRecord.applyTo(PointReader.readPoint(reader).toPoint());
        record[0] = transformRecord;
        return true;
    }
}
