/*
 * Wraps the generic record in r[0] as an ExtRecord, reads one transform from the stream through
 * TransformReader, stores it as the record's transform and hands the typed record back in r[0];
 * the method always returns true.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.emf.readers.TransformReader;
import com.belvovio.signature.internal.fileformats.emf.records.ExtRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class PaletteLoader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable table) {
        ExtRecord record = new ExtRecord(r[0]);
        record.setTransform(TransformReader.readTransform(reader));
        r[0] = record;
        return true;
    }
}
