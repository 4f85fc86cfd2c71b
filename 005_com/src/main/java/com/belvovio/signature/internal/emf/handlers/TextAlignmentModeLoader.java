/*
 * Wraps the generic record in r[0] as an EmfTextAlignRecord, reads one int from the stream as its
 * text alignment mode and stores the typed record back in r[0]. The value is not checked.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.fileformats.emf.records.EmfTextAlignRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class TextAlignmentModeLoader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable table) {
        EmfTextAlignRecord record = new EmfTextAlignRecord(r[0]);
        record.setTextAlignmentMode(reader.readInt());
        r[0] = record;
        return true;
    }
}
