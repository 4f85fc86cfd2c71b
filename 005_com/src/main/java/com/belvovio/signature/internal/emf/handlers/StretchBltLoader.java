/*
 * Decodes a stretch bit-block-transfer record. Its layout differs from the other block transfers:
 * the bitmap offsets and sizes come before the usage, raster operation and destination extent. The
 * order of the readInt calls must mirror that layout exactly. All fixed fields are read first, and
 * then BitmapRecordReader loads the embedded bitmap into the record's source.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.BitmapRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.fileformats.emf.records.EmfStretchBltRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class StretchBltLoader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable table) {
        // start of the record, before its 8-byte type and size header
        long recordOffset = reader.getStream().getPosition() - 8;
        EmfStretchBltRecord record = new EmfStretchBltRecord(r[0]);
        record.writeTo(RectangleReader.readRectangle(reader).toRectangle());
        record.setXDest(reader.readInt());
        record.setYDest(reader.readInt());
        record.setXSrc(reader.readInt());
        record.setYSrc(reader.readInt());
        record.setCxSrc(reader.readInt());
        record.setCySrc(reader.readInt());
        // These are held locally for BitmapRecordReader and count from recordOffset, the position
        // before the record header.
        int offBmiSrc = reader.readInt();
        int cbBmiSrc = reader.readInt();
        int offBitsSrc = reader.readInt();
        int cbBitsSrc = reader.readInt();
        record.setUsageSrc(reader.readInt());
        record.setBitBltRasterOperation(reader.readInt());
        record.setCxDest(reader.readInt());
        record.setCyDest(reader.readInt());
        // This must run after setUsageSrc because it reads the usage back from the record, and it
        // must run last because the fixed fields end where the bitmap data begins.
        record.setSource(new BitmapRecordReader(recordOffset, record.getSize(), offBmiSrc, cbBmiSrc, offBitsSrc, cbBitsSrc, record.getUsageSrc()).readBitmapRecord(reader));
        r[0] = record;
        return true;
    }
}
