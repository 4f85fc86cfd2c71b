/*
 * Parses a DIB-scan record into an EmfStretchDibScanRecord: destination and source geometry,
 * bitmap offsets and sizes, usage and start scan are read in stream order. The bitmap is then read
 * by a BitmapRecordReader given the record start and size.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfStretchDibScanRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.BitmapRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class StretchDibScanRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        // start of the record, 8 bytes before the current position
        long position = reader.getBaseStream().getPosition() - 8;
        EmfStretchDibScanRecord stretchDibScanRecord = new EmfStretchDibScanRecord(record[0]);
        // Field order differs from the stretch-blt layout: source size comes before the offsets
        // here, and usage follows the byte counts.
        stretchDibScanRecord.writeTo(RectangleReader.readRectangle(reader).toRectangle());
        stretchDibScanRecord.setXDest(reader.readInt32());
        stretchDibScanRecord.setYDest(reader.readInt32());
        stretchDibScanRecord.setXSrc(reader.readInt32());
        stretchDibScanRecord.setYSrc(reader.readInt32());
        stretchDibScanRecord.setCxSrc(reader.readInt32());
        stretchDibScanRecord.setCySrc(reader.readInt32());
        // Offsets and byte counts stay local; they are only handed to the bitmap reader.
        int offsetBitmapInfo = reader.readInt32();
        int offsetBitmap = reader.readInt32();
        int cbBitsSrc = reader.readInt32();
        int cbBmiSrc = reader.readInt32();
        stretchDibScanRecord.setUsageSrc(reader.readInt32());
        stretchDibScanRecord.setIStartScan(reader.readInt32());
        // Built after setUsageSrc so getUsageSrc returns this record's usage; the bitmap is read
        // last, after every fixed field.
        stretchDibScanRecord.setSource(
                new BitmapRecordReader(position, stretchDibScanRecord.getSize(), offsetBitmapInfo, offsetBitmap, cbBitsSrc, cbBmiSrc,
                        stretchDibScanRecord.getUsageSrc()).readBitmapRecord(reader));
        record[0] = stretchDibScanRecord;
        return true;
    }

}
