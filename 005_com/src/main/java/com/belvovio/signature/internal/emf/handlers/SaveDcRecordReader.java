/*
 * Replaces a generic EMF record with a RestoreDc record holding one 32-bit saved-state value from
 * the payload.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.RestoreDc;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class SaveDcRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        RestoreDc restoreDc = new RestoreDc(record[0]);
        // The value is kept as a signed int with no range check, so negative and zero values both
        // pass through.
        restoreDc.setSavedDc(reader.readInt32());
        record[0] = restoreDc;
        return true;
    }
}
