/*
 * Reads only a bounding rectangle into a SetWorldTransformExRecord. No other bytes of the body are
 * consumed, so the stream stays just after the rectangle when control returns.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.SetWorldTransformExRecord;

public class PlgBltRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        // The record is created from the incoming r[0] and then replaces it, which is how the
        // result reaches the caller.
        SetWorldTransformExRecord record = new SetWorldTransformExRecord(r[0]);
        record.setBounds(RectangleReader.readRectangle(reader).toRectangle());
        r[0] = record;
        return true;
    }

}
