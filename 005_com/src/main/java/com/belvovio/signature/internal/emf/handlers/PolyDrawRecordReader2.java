/*
 * Reads a rectangle, then a byte count and that many payload bytes, into a DibBits. The payload is
 * rejected with false when it would run past the record's declared end.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.fileformats.emf.records.DibBits;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class PolyDrawRecordReader2 extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        // record start: the 8-byte type/size header has already been consumed
        long recordStart = reader.getStream().getPosition() - 8L;
        DibBits record = new DibBits(r[0]);
        // The rectangle comes before the count in the stream, so it must be read first. It is
        // passed to writeTo after toRectangle.
        record.writeTo(RectangleReader.readRectangle(reader).toRectangle());
        int cbData = reader.readInt32();
        record.setCbData(cbData);
        if (cbData > 0) {
            // The space left is measured after both the rectangle and the count have been read, so
            // it shrinks by however many bytes RectangleReader consumed.
            if (!fitsInRecord(reader, recordStart, record.getSize(), cbData)) {
                return false;
            }
            record.setData(reader.readBytes(cbData));
        }
        r[0] = record;
        return true;
    }

    private static boolean fitsInRecord(BinaryReader reader, long recordStart, int recordSize, int length) {
        // Remaining bytes are recordStart + recordSize - current position, computed in long. A
        // negative length never passes.
        return length >= 0 && length <= recordStart + recordSize - reader.getStream().getPosition();
    }
}
