/*
 * Parses a bit-block transfer record body into a BitBltRecord: the bounds rectangle, the
 * destination and source placement, a colour, a transform, a background colour and the usage
 * values, then the offsets and sizes of a source image and a mask image. Every field is read in
 * on-disk order from the shared reader. BitmapRecordReader then builds the two bitmaps from those
 * record-relative offsets, source first and mask second.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.BitBltRecord;
import com.belvovio.signature.internal.fileformats.emf.records.ColorHighBytes;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.api.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.emf.readers.TransformReader;
import com.belvovio.signature.internal.core.api.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.BitmapRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ColorReader;
import com.belvovio.signature.internal.core.api.imaging.internal.readers.RectangleReader;

public class BitBltHandler extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] result, BinaryReader reader, ObjectTable objectTable) {
        // Steps back over the 8 bytes already consumed before read is called, so posStart marks
        // the record's first byte; the off* values read below are measured from it.
        long posStart = reader.getBaseStream().getPosition() - 8L;

        BitBltRecord record = new BitBltRecord(result[0]);
        record.writeTo(RectangleReader.readRectangle(reader).copy());
        record.setXDest(reader.readInt32());
        record.setYDest(reader.readInt32());
        record.setCxDest(reader.readInt32());
        record.setCyDest(reader.readInt32());
        record.setColorHighBytes(new ColorHighBytes(reader.readInt32()));
        record.setXSrc(reader.readInt32());
        record.setYSrc(reader.readInt32());
        record.setBkColorRef(TransformReader.readTransform(reader));
        record.setArgb32BkColorSrc(ColorReader.readArgbColor(reader));
        record.setUsageSrc(reader.readInt32());

        // These four values stay local; they locate the source bitmap's info header and bits
        // inside the record and are handed to BitmapRecordReader together with posStart and the
        // record size.
        int offBmiSrc = reader.readInt32();
        int cbBmiSrc = reader.readInt32();
        int offBitsSrc = reader.readInt32();
        int cbBitsSrc = reader.readInt32();

        record.setXMask(reader.readInt32());
        record.setYMask(reader.readInt32());
        record.setUsageMask(reader.readInt32());

        int offBmiMask = reader.readInt32();
        int cbBmiMask = reader.readInt32();
        int offBitsMask = reader.readInt32();
        int cbBitsMask = reader.readInt32();

        record.setSourceBitmap(new BitmapRecordReader(posStart, record.getSize(), offBmiSrc, cbBmiSrc, offBitsSrc, cbBitsSrc, record.getUsageSrc()).readBitmapRecord(reader));
        record.setMaskBitmap(new BitmapRecordReader(posStart, record.getSize(), offBmiMask, cbBmiMask, offBitsMask, cbBitsMask, record.getUsageMask()).readBitmapRecord(reader));

        result[0] = record;
        return true;
    }
}
