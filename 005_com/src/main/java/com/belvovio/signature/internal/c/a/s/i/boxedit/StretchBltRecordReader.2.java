/*
 * Decodes a record into an ExtendedRecord. It reads a box rectangle, four signed ints, a
 * WmfPenReader attribute, two signed ints, an ExtentReader matrix, another WmfPenReader attribute,
 * five unsigned values and two signed ints, then reads the embedded image through
 * EmbeddedBitmapReader. The five unsigned values drive that reader: X, masked to 16 bits, is its
 * last argument, and Y, Width, Height and Extra are its offset and size arguments.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.shared.metafile.objectreaders.EmbeddedBitmapReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPenReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.ExtendedRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.readers2.ExtentReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.Matrix;

public class StretchBltRecordReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] objects, RandomAccessStream stream) {
        // the 8-byte record header has already been consumed
        long recordStart = stream.getPosition() - 8;
        BinaryReader reader = new BinaryReader(stream);
        ExtendedRecord record = new ExtendedRecord(objects[0]);
        record.setBox((Rectangle2) new WmfRectRecordReader().read(reader));
        record.setXOrigin(reader.readInt());
        record.setYOrigin(reader.readInt());
        record.setXSize(reader.readInt());
        record.setYSize(reader.readInt());
        record.setBrush((FontAttribute) new WmfPenReader().read(reader));
        record.setMode(reader.readInt());
        record.setAlign(reader.readInt());
        record.setFont((Matrix) new ExtentReader().build(reader));
        record.setPen((FontAttribute) new WmfPenReader().read(reader));
        // X keeps its low 32 bits as a long, so 0x00010002 hands 2 to EmbeddedBitmapReader.
        record.setX(reader.readUInt32() & 0xFFFFFFFFL);
        record.setY(reader.readUInt32());
        record.setWidth(reader.readUInt32());
        record.setHeight(reader.readUInt32());
        record.setExtra(reader.readUInt32());
        record.setCount(reader.readInt());
        record.setIndex(reader.readInt());
        // Count and index are read first, so the pixel data read begins right after them in the
        // shared stream.
        record.setPath(new EmbeddedBitmapReader(recordStart, record.getSize(), record.getY(), record.getWidth(), record.getHeight(), record.getExtra(), (int) (record.getX() & 0xFFFF)).readPixelData(reader));
        objects[0] = record;
        return true;
    }
}
