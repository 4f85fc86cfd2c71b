/*
 * Reads a single 32-bit color-space index into a ColorSpaceSelectRecord and stores it in r[0].
 * Only those four bytes of the body are consumed.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.fileformats.emf.records.ColorSpaceSelectRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class ColorSpaceSelectReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        // The record is constructed from the incoming r[0] and then replaces it. Callers must read
        // the result from the array, not from a reference they held before the call.
        ColorSpaceSelectRecord record = new ColorSpaceSelectRecord(r[0]);
        record.setIhCS(reader.readInt32());
        r[0] = record;
        return true;
    }
}
