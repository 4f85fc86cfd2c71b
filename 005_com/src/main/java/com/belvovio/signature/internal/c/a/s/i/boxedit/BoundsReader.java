/*
 * Turns the generic record in data[0] into a RectangleRecord by reading six unsigned 32-bit fields
 * in stream order. It then hands the record's start offset, its size and four of those fields to
 * ObjectRecordReader, which reads the trailing pixel data into the stroke. The stream must sit
 * just past the 8-byte prefix when readHeaders is called.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.RectangleRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.ObjectRecordReader;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * Reads a rectangle record followed by its pixel data.
 */
public class BoundsReader extends HeaderReader {
    /**
     * Reads header and returns result.
     *
     * @param data   The records; the first one is replaced.
     * @param stream Random access stream.
     * @return result of header parsing.
     */
    @Override
    public boolean readHeaders(MetaRecord[] data, RandomAccessStream stream) {
        // Start of the record, before its 8-byte type and size prefix.
        long pos = stream.getPosition() - 8L;
        // getSize below is never set in this method, so its value comes from the record passed in
        // through data[0].
        RectangleRecord record = new RectangleRecord(data[0]);
        BinaryReader reader = new BinaryReader(stream);
        record.setLeft(reader.readUInt32());
        record.setTop(reader.readUInt32() & 0xFFFFFFFFL);
        record.setRight(reader.readUInt32());
        record.setBottom(reader.readUInt32());
        record.setWidth(reader.readUInt32());
        record.setHeight(reader.readUInt32());
        // All six fields must already be read, because their getters feed the constructor. Only
        // the low 16 bits of top reach the pixel reader, so a top of 0x00030018 passes 24.
        record.setStroke(
                (new ObjectRecordReader(
                        pos,
                        record.getSize(),
                        record.getRight(),
                        record.getBottom(),
                        record.getWidth(),
                        record.getHeight(),
                        (int) (record.getTop() & 0xFFFFL)
                ))
                        .readPixelData(reader)
        );
        // Replacing the array slot is how the caller receives the typed record, and the method
        // always returns true.
        data[0] = record;
        return true;
    }
}
