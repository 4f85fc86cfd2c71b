/*
 * Reads a poly-polygon record in three steps. First a bounding rectangle, then a 32-bit flags
 * value, then that many point blocks from BlockReaders.readBlocks. The flags value is checked
 * against the record's declared size before the blocks are read. A larger value returns false and
 * leaves records[0] unchanged; otherwise the filled record replaces it.
 */
package com.belvovio.signature.internal.components.vendor.library.imaging.boxedit;

import com.belvovio.signature.internal.components.vendor.library.imaging.drawing.Rectangle;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.PolyPolygonRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.c.a.s.i.records.BlockReaders;

public class PolyPolygonReader extends HeaderReader {
    public PolyPolygonReader() {
    }

    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream dataStream) {
        {
            BinaryReader reader = new BinaryReader(dataStream);
            PolyPolygonRecord polyPolygon = new PolyPolygonRecord(records[0]);
            // Setting the bounding box
            Rectangle rect = (Rectangle) new WmfRectRecordReader().read(reader);
            polyPolygon.setBounds(rect);

            polyPolygon.setFlags(reader.readUInt32());
            // Compared as unsigned 32-bit values, so a value with the top bit set counts as large
            // and fails the check.
            if ((polyPolygon.getFlags() & 4294967295L) > (records[0].getSize() & 4294967295L)) {
                return false;
            }

            // The flags value serves as the entry count for readBlocks.
            polyPolygon.setPoints(BlockReaders.readBlocks(polyPolygon.getFlags(), reader));
            records[0] = polyPolygon;
            return true;
        }
    }
}
