/*
 * Reads a point-fill record with the same layout as RectReader: a bounds rectangle and two
 * unsigned 32-bit counts. It then reads longs through PrimitiveArrays.readLongs and point blocks
 * through BlockReaders.readBlocks.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.metafile.records.FillPointsOffset;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.c.a.s.i.records.BlockReaders;
import com.belvovio.signature.internal.c.a.s.i.records.PrimitiveArrays;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

public class RegionReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] data, RandomAccessStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        FillPointsOffset record = new FillPointsOffset(data[0]);
        record.setBounds((Rectangle2) new WmfRectRecordReader().read(reader));
        record.setTimestamp(reader.readUInt32());
        record.setLength(reader.readUInt32());
        record.setOffsets(PrimitiveArrays.readLongs(record.getTimestamp(), reader));
        // The second count, length, goes to the points and the first, timestamp, goes to the
        // offsets; swapping them would misread everything after the offsets.
        record.setPoints(BlockReaders.readBlocks(record.getLength(), reader));
        data[0] = record;

        return true;
    }
}
