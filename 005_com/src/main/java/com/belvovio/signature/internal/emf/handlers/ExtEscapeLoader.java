/*
 * Reads an escape record: an escape code, a byte count and then that many data bytes. Before
 * reading the data it checks that the bytes fit inside the record's declared size, and it leaves
 * the typed record in r[0].
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.fileformats.emf.records.ExtEscapeRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class ExtEscapeLoader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable table) {
        // end of the record, measured from its 8-byte type and size header
        long recordEnd = reader.getStream().getPosition() - 8 + r[0].getSize();
        ExtEscapeRecord record = new ExtEscapeRecord(r[0]);
        record.setIEscape(reader.readInt());
        record.setCjIn(reader.readInt());
        int cjIn = record.getCjIn();
        // For a header at 100 with size 40, recordEnd is 140; after the two ints the position is
        // 116, so a count of up to 24 passes, while 25 or a negative count throws before any data
        // is read.
        if (cjIn < 0 || cjIn > recordEnd - reader.getStream().getPosition()) {
            throw new IllegalArgumentException("Escape data size exceeds the record size");
        }
        record.setData(reader.readBytes(cjIn));
        r[0] = record;
        return true;
    }
}
