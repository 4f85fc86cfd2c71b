/*
 * Turns the generic record in r[0] into an AngleArcRecord by reading a center point, an integer
 * radius and two float angles in stream order, then stores the typed record back in r[0] for the
 * caller.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.fileformats.emf.records.AngleArcRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class ArcLoader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable table) {
        AngleArcRecord record = new AngleArcRecord(r[0]);
        record.copyCenterTo(PointReader.readPoint(reader).toPoint());
        record.setRadius(reader.readInt());
        // The int bits are reinterpreted, not converted, so an int of 0x42B40000 becomes 90.0f
        // rather than a large number.
        record.setStartAngle(Float.intBitsToFloat(reader.readInt()));
        record.setSweepAngle(Float.intBitsToFloat(reader.readInt()));
        r[0] = record;
        return true;
    }
}
