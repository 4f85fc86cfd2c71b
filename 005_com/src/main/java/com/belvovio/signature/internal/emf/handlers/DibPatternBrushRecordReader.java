/*
 * Parses a brush record into a DibPatternBrushRecord. The brush index and usage value are stored
 * on the record, while the next four 32-bit values are not stored. Instead they are forwarded,
 * with the record start and declared size, to BitmapRecordReader, whose result becomes the brush.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.BitmapRecordReader;
import com.belvovio.signature.internal.fileformats.emf.records.DibPatternBrushRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class DibPatternBrushRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        // record start: the 8-byte type/size header has already been consumed
        long bmpOffset = reader.getStream().getPosition() - 8L;
        DibPatternBrushRecord record = new DibPatternBrushRecord(r[0]);
        record.setIhBrush(reader.readInt32());
        record.setUsage(reader.readInt32());
        // The four values are read in the same order they are passed to the BitmapRecordReader
        // constructor: bmi, bmiClrUsed, bits, cbBits.
        int bmi = reader.readInt32();
        int bmiClrUsed = reader.readInt32();
        int bits = reader.readInt32();
        int cbBits = reader.readInt32();
        // The usage value read above is forwarded as the last argument, so the bitmap reader sees
        // the same value that is stored on the record.
        record.setBrush(new BitmapRecordReader(bmpOffset, record.getSize(), bmi, bmiClrUsed, bits, cbBits, record.getUsage()).readBitmapRecord(reader));
        r[0] = record;
        return true;
    }
}
