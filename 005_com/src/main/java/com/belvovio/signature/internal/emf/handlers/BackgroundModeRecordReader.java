/*
 * Replaces a generic EMF record with a background-mode record, taking the mode from one 32-bit
 * integer in the payload.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfBackgroundModeRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class BackgroundModeRecordReader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        EmfBackgroundModeRecord backgroundModeRecord = new EmfBackgroundModeRecord(record[0]);
        backgroundModeRecord.setBackgroundMode(reader.readInt32());
        record[0] = backgroundModeRecord;
        return true;
    }
}
