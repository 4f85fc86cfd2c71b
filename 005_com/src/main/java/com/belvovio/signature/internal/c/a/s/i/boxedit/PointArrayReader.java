/*
 * Reads a bitmap comment record: a clip rectangle, an entry count, and that many entries from
 * ColorReader. It ends with one data block whose length is the sum of the entries' getLongB
 * values.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontTimestamps;
import com.belvovio.signature.internal.metafile.records.BitmapRecord;
import com.belvovio.signature.internal.metafile.records.CommentRecord2;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.readers2.ColorReader;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

import java.util.ArrayList;
import java.util.List;

public class PointArrayReader {
    public final boolean readPointArray(CommentRecord2[] data, RandomAccessStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        BitmapRecord record = new BitmapRecord(data[0]);
        Rectangle2 clip = null;
        clip = (Rectangle2) new WmfRectRecordReader().read(reader);
        record.setClip(clip);
        long length = 0L;
        length = reader.readUInt32();
        int offset = 0;
        long size = 0L;
        // setSize receives the entry count, not a byte length read here.
        record.setSize(length);
        List<FontTimestamps> points = new ArrayList<FontTimestamps>();

        // The data length is the unsigned 32-bit sum of the entries' lengths.
        for (offset = 0; offset < (length & 4294967295L); ++offset) {
            FontTimestamps color = (FontTimestamps) new ColorReader().build(reader);
            size = (size & 4294967295L) + (color.getLongB() & 4294967295L) & 4294967295L;
            points.add(color);
        }

        record.setPoints(points.toArray(new FontTimestamps[points.size()]));
        // For example, two entries with getLongB values of 10 and 6 give a size of 16, so 16 bytes
        // are read; with no entries the block is empty.
        record.setData(reader.readBytes((int) size));
        data[0] = record;
        return true;
    }
}
