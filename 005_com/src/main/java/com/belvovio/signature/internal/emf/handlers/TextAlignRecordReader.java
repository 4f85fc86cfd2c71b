/*
 * Replaces a generic EMF record with an EmfPolyDataRecord whose data is read by ColorSpaceReader
 * from the payload.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfPolyDataRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.emf.readers.ColorSpaceReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class TextAlignRecordReader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        EmfPolyDataRecord textAlignRecord = new EmfPolyDataRecord(record[0]);
        // ColorSpaceReader consumes its bytes from the current stream position, and its result is
        // passed directly to setPolyData; no size check against the record is made here.
        textAlignRecord.setPolyData(ColorSpaceReader.readColorSpace(reader));
        record[0] = textAlignRecord;
        return true;
    }
}
