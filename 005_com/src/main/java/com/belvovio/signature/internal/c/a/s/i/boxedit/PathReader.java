/*
 * Reads a stroke-segments record: a rectangle kept as the style, then an unsigned 32-bit value
 * kept as the timestamp. The segments come last, read by BlockReaders.readItems, which is given
 * that value.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.StrokeSegments;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.c.a.s.i.records.BlockReaders;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

public class PathReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] data, RandomAccessStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        StrokeSegments record = new StrokeSegments(data[0]);
        record.setStyle((Rectangle2) new WmfRectRecordReader().read(reader));
        // This must be read before the segments because its value is the argument to readItems; a
        // value of zero still calls it.
        record.setTimestamp(reader.readUInt32());
        record.setSegments(BlockReaders.readItems(record.getTimestamp(), reader));
        data[0] = record;

        return true;
    }
}
