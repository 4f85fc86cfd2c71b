/*
 * Reads a fill-segments record in three steps. First a rectangle stored through setStyle, then a
 * 32-bit value stored through setTimestamp, then that many items read by BlockReaders.readItems
 * into the segments. The value must not exceed the record's declared size. If it does, false is
 * returned before any item is read and records[0] is left unchanged.
 */
package com.belvovio.signature.internal.components.vendor.library.imaging.boxedit;

import com.belvovio.signature.internal.components.vendor.library.imaging.drawing.Rectangle;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.FillSegments;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.c.a.s.i.records.BlockReaders;

public class FillSegmentsReader extends HeaderReader {
    public FillSegmentsReader() {
    }

    @Override
    public boolean readHeaders(MetaRecord[] records,
                               RandomAccessStream dataStream) {
        {
            BinaryReader reader = new BinaryReader(dataStream);
            FillSegments segments = new FillSegments(records[0]);

            // Setting the bounding box
            Rectangle rect = (Rectangle) new WmfRectRecordReader().read(reader);
            segments.setStyle(rect);

            segments.setTimestamp(reader.readUInt32());
            // A value equal to the record size passes; only a strictly larger one is rejected.
            if ((segments.getTimestamp() & 4294967295L) > (records[0].getSize() & 4294967295L)) {
                return false;
            }

            // The same value that passed the check above is the item count given to readItems.
            segments.setSegments(BlockReaders.readItems(segments.getTimestamp(), reader));
            records[0] = segments;
            return true;
        }
    }
}
