/*
 * Replaces a generic EMF record with a layout-mode record holding one 32-bit integer read from the
 * payload.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfLayoutModeRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class LayoutModeRecordReader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        EmfLayoutModeRecord layoutModeRecord = new EmfLayoutModeRecord(record[0]);
        // The value is not validated here; record[0] is overwritten only after the read, so a
        // failing read leaves the base record in the slot.
        layoutModeRecord.setLayoutMode(reader.readInt32());
        record[0] = layoutModeRecord;
        return true;
    }
}
