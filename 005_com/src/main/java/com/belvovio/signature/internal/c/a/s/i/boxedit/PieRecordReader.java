/*
 * Builds a PolygonRecord2 from a clip rectangle, an unsigned 32-bit count and that many blocks
 * read by BlockReaders.readBlocks, then replaces slot 0 with it.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.c.a.s.i.records.BlockReaders;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.PolygonRecord2;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class PieRecordReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] objects, RandomAccessStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        PolygonRecord2 record = new PolygonRecord2(objects[0]);
        record.setClip((Rectangle2) new WmfRectRecordReader().read(reader));
        // The count is stored before the blocks and read back through getCount, so the stream
        // order must stay rectangle, then count, then blocks.
        record.setCount(reader.readUInt32());
        record.setBrushes(BlockReaders.readBlocks(record.getCount(), reader));
        objects[0] = record;
        return true;
    }
}
