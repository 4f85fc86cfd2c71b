/*
 * Reads a fill-points record in three steps. First a rectangle stored through setStyle, then a
 * 32-bit value stored through setTimestamp, then that many entries read by BlockReaders.readBlocks
 * into the points. The value is checked against the record's declared size before the block read.
 * If it is larger, the method returns false and records[0] stays as it was.
 */
package com.belvovio.signature.internal.components.vendor.library.imaging.boxedit;

import com.belvovio.signature.internal.components.vendor.library.imaging.drawing.Rectangle;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.FillPoints;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.c.a.s.i.records.BlockReaders;

public class FillPointsReader extends HeaderReader {
    public FillPointsReader() {
    }

    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream dataStream) {
        {
            BinaryReader reader = new BinaryReader(dataStream);
            FillPoints fillPoints = new FillPoints(records[0]);

            // Setting the bounding box
            Rectangle rect = (Rectangle) new WmfRectRecordReader().read(reader);
            fillPoints.setStyle(rect);

            fillPoints.setTimestamp(reader.readUInt32());
            // Both sides are compared as unsigned values, so a stored 0xFFFFFFFF counts as
            // 4294967295 and is rejected rather than treated as -1.
            if ((fillPoints.getTimestamp() & 4294967295L) > (records[0].getSize() & 4294967295L)) {
                return false;
            }

            fillPoints.setPoints(BlockReaders.readBlocks(fillPoints.getTimestamp(), reader));
            records[0] = fillPoints;
            return true;
        }
    }
}
