/*
 * Replaces a generic EMF record with a color-space record holding one 32-bit index, stored through
 * setIhCS.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfColorSpaceRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class ColorSpaceRecordReader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        EmfColorSpaceRecord colorSpaceRecord = new EmfColorSpaceRecord(record[0]);
        // The index is stored without being checked against objectTable, which this method never
        // consults.
        colorSpaceRecord.setIhCS(reader.readInt32());
        record[0] = colorSpaceRecord;
        return true;
    }
}
