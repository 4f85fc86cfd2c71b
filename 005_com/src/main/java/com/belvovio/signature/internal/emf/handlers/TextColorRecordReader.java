/*
 * Reads only a rectangle into an ExtTextRecord through copyTransform and returns it via r[0]. Any
 * further bytes in the body are left unread at the current position.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.fileformats.emf.records.ExtTextRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class TextColorRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        ExtTextRecord record = new ExtTextRecord(r[0]);
        record.copyTransform(RectangleReader.readRectangle(reader).toRectangle());
        r[0] = record;
        return true;
    }
}
