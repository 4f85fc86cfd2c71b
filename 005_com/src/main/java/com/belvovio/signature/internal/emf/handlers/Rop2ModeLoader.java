/*
 * Wraps the generic record in r[0] as an EmfRop2Record, reads a single int from the stream as its
 * binary raster mode and puts the typed record back in r[0]. The value is stored unchecked.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.fileformats.emf.records.EmfRop2Record;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class Rop2ModeLoader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable table) {
        EmfRop2Record record = new EmfRop2Record(r[0]);
        record.setRop2Mode(reader.readInt());
        r[0] = record;
        return true;
    }
}
