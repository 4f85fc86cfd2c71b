/*
 * Parses an ExtPenRecord in this order: a pen index, four 32-bit bitmap values, the pen structure
 * through PenReader, and finally the brush bitmap through BitmapRecordReader. The four values are
 * read before the pen but used only after it, together with the record start and size.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.BitmapRecordReader;
import com.belvovio.signature.internal.emf.readers.PenReader;
import com.belvovio.signature.internal.fileformats.emf.records.ExtPenRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class PolyPolygonRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        // record start: the 8-byte type/size header has already been consumed
        long bmpOffset = reader.getStream().getPosition() - 8L;
        ExtPenRecord record = new ExtPenRecord(r[0]);
        record.setIhPen(reader.readInt32());
        int bmi = reader.readInt32();
        int bmiClrUsed = reader.readInt32();
        int bits = reader.readInt32();
        int cbBits = reader.readInt32();
        // The pen is read straight after the four values, so the bitmap reader starts from the
        // position PenReader leaves.
        record.setPenData(PenReader.readPen(reader));
        // Usage is passed as the constant 0 here, unlike the brush readers, which forward a usage
        // value read from the record.
        record.setBrush(new BitmapRecordReader(bmpOffset, record.getSize(), bmi, bmiClrUsed, bits, cbBits, 0).readBitmapRecord(reader));
        r[0] = record;
        return true;
    }
}
