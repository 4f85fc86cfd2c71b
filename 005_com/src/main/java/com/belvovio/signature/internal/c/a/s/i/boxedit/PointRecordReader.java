/*
 * Reads a stroke-points record in three steps: a style rectangle, an unsigned 32-bit value kept as
 * the timestamp, and the points that BlockReaders.readBlocks reads given that value.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.StrokePoints;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.c.a.s.i.records.BlockReaders;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/**
 * Reads strokes.
 */
public class PointRecordReader extends HeaderReader {

    /**
     * Reads header and returns result.
     *
     * @param data   The records; the first one is replaced.
     * @param stream The random access stream.
     * @return result of header parsing.
     */
    @Override
    public boolean readHeaders(MetaRecord[] data, RandomAccessStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        StrokePoints record = new StrokePoints(data[0]);
        record.setStyle((Rectangle2) new WmfRectRecordReader().read(reader));
        // This must come before the points because its value is the argument to readBlocks;
        // PathReader uses the same layout but reads items instead of blocks.
        record.setTimestamp(reader.readUInt32());
        record.setPoints(BlockReaders.readBlocks(record.getTimestamp(), reader));
        data[0] = record;

        return true;
    }
}
