/*
 * Parses a record with a color-space index, a BitmapV5 structure, a flags word and a byte count,
 * then reads an optional payload of that many bytes into a ColorSpaceRecord. Before the payload is
 * read, the code checks that it lies wholly inside the record's declared size, measured from the
 * record start captured before the first field. A false return means the record was rejected, and
 * r[0] is left unchanged.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.BitmapV5Reader;
import com.belvovio.signature.internal.fileformats.emf.records.ColorSpaceRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class DibDataRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        // record start: the 8-byte type/size header has already been consumed
        long recordStart = reader.getStream().getPosition() - 8L;
        ColorSpaceRecord record = new ColorSpaceRecord(r[0]);
        record.setIhCS(reader.readInt32());
        record.setColorSpace(BitmapV5Reader.readBitmapV5(reader));
        record.setDwFlags(reader.readInt32());
        record.setCbData(reader.readInt32());
        // A zero or negative count skips the payload entirely: data stays unset, cbData keeps the
        // value as read, and the method still succeeds.
        if (record.getCbData() > 0) {
            // For example, with start 100, size 200 and the stream at 260, at most 40 bytes
            // remain, so a cbData of 40 passes and 41 fails.
            if (!fitsInRecord(reader, recordStart, record.getSize(), record.getCbData())) {
                return false;
            }
            record.setData(reader.readBytes(record.getCbData()));
        }
        r[0] = record;
        return true;
    }

    private static boolean fitsInRecord(BinaryReader reader, long recordStart, int recordSize, int length) {
        // The arithmetic is done in long because recordStart is long, so start plus size cannot
        // overflow int. The negative-length test rejects such lengths for any caller.
        return length >= 0 && length <= recordStart + recordSize - reader.getStream().getPosition();
    }
}
