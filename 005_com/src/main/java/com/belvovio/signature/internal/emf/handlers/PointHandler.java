/*
 * Reads two 32-bit integers as the x and then the y of a Point2 and stores the point on a
 * TransformRecord that wraps the generic record. It then puts that record into result[0] and
 * always returns true.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.TransformRecord;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.api.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.api.imaging.internal.parsers.EmfRecordParser;

public class PointHandler extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] result, BinaryReader reader, ObjectTable objectTable) {
        TransformRecord record = new TransformRecord(result[0]);
        record.writeTo(new Point2(reader.readInt32(), reader.readInt32()));

        result[0] = record;
        return true;
    }
}
