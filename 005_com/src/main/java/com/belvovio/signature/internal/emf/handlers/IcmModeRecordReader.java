/*
 * Replaces a generic EMF record with an ICM-mode record, reading the mode as one 32-bit integer.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfIcmModeRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class IcmModeRecordReader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        EmfIcmModeRecord icmModeRecord = new EmfIcmModeRecord(record[0]);
        // The mode is stored unchecked, so any int, including unknown values, reaches later code;
        // the reader advances by four bytes.
        icmModeRecord.setIcmMode(reader.readInt32());
        record[0] = icmModeRecord;
        return true;
    }
}
