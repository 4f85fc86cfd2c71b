/*
 * Reads a single point from the record body and stores a copy of it on a SetTransformRecord that
 * wraps the generic record. It then replaces result[0] with that record and always returns true,
 * reading nothing else.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.SetTransformRecord;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.api.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.api.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;

public class ClipPathHandler extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] result, BinaryReader reader, ObjectTable objectTable) {
        SetTransformRecord record = new SetTransformRecord(result[0]);
        record.writeTo(PointReader.readPoint(reader).copy());

        result[0] = record;
        return true;
    }
}
