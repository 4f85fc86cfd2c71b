/*
 * Parses a record holding two float rectangles and an index. It reads the destination rectangle,
 * then the source rectangle, then an unsigned 32-bit stack index, and stores all three on an
 * ImageRectRecord that replaces the incoming record.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.metafile.ImageRectRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.segments.OutlineFactory;
import com.belvovio.signature.internal.c.a.s.i.brush.FloatRectangle;

public class ImageRectOperator extends OperatorHandler {
    /**
     * Processes specified metafile record by data contained in stream.
     *
     * @param record         Record to process; its first element is replaced by the parsed record.
     * @param recordStream   Record data stream.
     */
    @Override
    public boolean process(MetafileRecord[] record, RandomAccessStream recordStream) {
        ImageRectRecord r = new ImageRectRecord(record[0]);
        BinaryReader reader = new BinaryReader(recordStream);
        // A new OutlineFactory reads each rectangle. The two reads are sequential, so the
        // destination rectangle must come first in the stream.
        r.setDestRect((FloatRectangle) (new OutlineFactory()).read(reader));
        r.setSrcRect((FloatRectangle) (new OutlineFactory()).read(reader));
        // The index is read after both rectangles, so its offset depends on how many bytes the
        // factory consumes per rectangle.
        r.setStackIndex(reader.readUInt32());
        record[0] = r;
        return true;
    }
}
