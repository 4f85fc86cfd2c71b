/*
 * Reads a text record: a rectangle stored as the pen, two unsigned 32-bit start coordinates, a
 * signed point count, signed flags, and a FontTableEntry built by PaletteReader.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontTableEntry;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.TextRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.readers2.PaletteReader;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/**
 * Text record reader.
 */
public class RecordFieldsReader extends HeaderReader {
    /**
     * Reads the record fields.
     *
     * @param data   The records; the first one is replaced.
     * @param stream Random access stream.
     * @return success result of header parsing.
     */
    @Override
    public boolean readHeaders(MetaRecord[] data, RandomAccessStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        TextRecord record = new TextRecord(data[0]);
        record.setPen((Rectangle2) new WmfRectRecordReader().read(reader));
        record.setStartX(reader.readUInt32());
        record.setStartY(reader.readUInt32());
        // The point count and flags are read as signed values while the start coordinates are
        // unsigned, so a stored -1 stays -1 here.
        record.setPointCount(reader.readInt32());
        record.setFlags(reader.readInt32());
        // The text format is built last, from the bytes right after the flags, so the four scalar
        // reads must keep their order and width.
        record.setTextFormat((FontTableEntry) new PaletteReader().build(reader));
        data[0] = record;

        return true;
    }
}
