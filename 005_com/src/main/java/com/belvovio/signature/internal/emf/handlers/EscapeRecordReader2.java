/*
 * Reads an escape code and a byte count, then that many payload bytes, into an EscapeDataRecord.
 * The record is rejected with false, leaving r[0] unchanged, when the count would run past the
 * record's declared end.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.fileformats.emf.records.EscapeDataRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class EscapeRecordReader2 extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        // record start: the 8-byte type/size header has already been consumed
        long recordStart = reader.getStream().getPosition() - 8L;
        EscapeDataRecord escape = new EscapeDataRecord(r[0]);
        escape.setIEscape(reader.readInt32());
        escape.setCjIn(reader.readInt32());
        // Unlike the sibling readers, this check runs even for a zero count. A cjIn of 0 passes
        // and reads an empty array, while a negative count fails here and never reaches readBytes.
        if (!fitsInRecord(reader, recordStart, escape.getSize(), escape.getCjIn())) {
            return false;
        }
        escape.setData(reader.readBytes(escape.getCjIn()));
        r[0] = escape;
        return true;
    }

    private static boolean fitsInRecord(BinaryReader reader, long recordStart, int recordSize, int length) {
        // Remaining bytes are recordStart + recordSize - position. For example, start 0, size 24
        // and position 16 (header plus two ints) leave 8, so a cjIn of 8 passes and 9 fails.
        return length >= 0 && length <= recordStart + recordSize - reader.getStream().getPosition();
    }
}
