/*
 * Replaces the generic record in r[0] with an ExtCreatePenRecord built from it and returns true
 * without reading from the stream, so the reader's position stays exactly where the caller left
 * it.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.fileformats.emf.records.ExtCreatePenRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class RecordWrapperLoader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable table) {
        r[0] = new ExtCreatePenRecord(r[0]);
        return true;
    }
}
