/*
 * Decodes a masked bit-block-transfer record in a fixed stream order: bounds, destination position
 * and extent, transparent color, source position, transform, source background color and usage. It
 * then reads four offset and size values for the embedded bitmap. These go, with the record's
 * start and size, to BitmapRecordReader, whose result becomes the record's source before the typed
 * record replaces r[0].
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.BitmapRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ColorReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.emf.readers.TransformReader;
import com.belvovio.signature.internal.fileformats.emf.records.EmfMaskBltRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class MaskBltLoader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable table) {
        // start of the record, before its 8-byte type and size header
        long recordOffset = reader.getStream().getPosition() - 8;
        EmfMaskBltRecord record = new EmfMaskBltRecord(r[0]);
        record.writeTo(RectangleReader.readRectangle(reader).toRectangle());
        record.setXDest(reader.readInt());
        record.setYDest(reader.readInt());
        record.setCxDest(reader.readInt());
        record.setCyDest(reader.readInt());
        record.setTransparentArgb32Color(ColorReader.readArgbColor(reader));
        record.setXSrc(reader.readInt());
        record.setYSrc(reader.readInt());
        record.setBrush(TransformReader.readTransform(reader));
        record.setSrcBkArgb32Color(ColorReader.readArgbColor(reader));
        record.setUsageSrc(reader.readInt());
        // These stay local and are passed only to BitmapRecordReader; they count from
        // recordOffset, so a record at 500 with offBitsSrc 200 has its pixel bits at 700.
        int offBmiSrc = reader.readInt();
        int cbBmiSrc = reader.readInt();
        int offBitsSrc = reader.readInt();
        int cbBitsSrc = reader.readInt();
        record.setCxSrc(reader.readInt());
        record.setCySrc(reader.readInt());
        // This must follow setUsageSrc because the usage is read back from the record, and it must
        // come after every fixed field because the bitmap reading starts where those fields end.
        record.setSource(new BitmapRecordReader(recordOffset, record.getSize(), offBmiSrc, cbBmiSrc, offBitsSrc, cbBitsSrc, record.getUsageSrc()).readBitmapRecord(reader));
        r[0] = record;
        return true;
    }
}
