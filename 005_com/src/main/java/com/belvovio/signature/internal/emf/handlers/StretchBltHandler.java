/*
 * Parses a bitmap-transfer record into a StretchBltRecord: fixed fields are read in stream order,
 * then the embedded bitmap is read through a BitmapRecordReader. The record's start offset is
 * captured before any read, and the bitmap offsets and byte counts are passed to that reader with
 * the record size instead of being stored on the record.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.BlendFunction;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.StretchBltRecord;
import com.belvovio.signature.internal.emf.readers.TransformReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.BitmapRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ColorReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class StretchBltHandler extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        // start of the record, 8 bytes before the current position
        long position = reader.getBaseStream().getPosition() - 8;
        // Everything from here to cySrc is consumed in fixed order; inserting or skipping a read
        // shifts every later field.
        StretchBltRecord stretchBltRecord = new StretchBltRecord(record[0]);
        stretchBltRecord.writeTo(RectangleReader.readRectangle(reader).toRectangle());
        stretchBltRecord.setXDest(reader.readInt32());
        stretchBltRecord.setYDest(reader.readInt32());
        stretchBltRecord.setCxDest(reader.readInt32());
        stretchBltRecord.setCyDest(reader.readInt32());
        stretchBltRecord.setBlendFunction(new BlendFunction(reader.readInt32()));
        stretchBltRecord.setXSrc(reader.readInt32());
        stretchBltRecord.setYSrc(reader.readInt32());
        // The background color reference comes from TransformReader and is followed directly by an
        // ARGB color read by ColorReader.
        stretchBltRecord.setBkColorRef(TransformReader.readTransform(reader));
        stretchBltRecord.setBkSrcArgb32Color(ColorReader.readArgbColor(reader));
        stretchBltRecord.setUsageSrc(reader.readInt32());
        // These four values are not stored on the record; they only configure the bitmap reader
        // below.
        int offsetBitmapInfo = reader.readInt32();
        int offsetBitmap = reader.readInt32();
        int cbBitsSrc = reader.readInt32();
        int cbBmiSrc = reader.readInt32();
        stretchBltRecord.setCxSrc(reader.readInt32());
        stretchBltRecord.setCySrc(reader.readInt32());
        // Runs last, after usageSrc is set, because that value is read back through getUsageSrc
        // for the bitmap reader.
        stretchBltRecord.setSrcBitmap(
                new BitmapRecordReader(position, stretchBltRecord.getSize(), offsetBitmapInfo, offsetBitmap, cbBitsSrc, cbBmiSrc, stretchBltRecord.getUsageSrc()).readBitmapRecord(
                        reader));
        record[0] = stretchBltRecord;
        return true;
    }

}
