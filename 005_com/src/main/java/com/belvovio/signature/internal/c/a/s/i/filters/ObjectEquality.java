/*
 * Parses a record into a DrawImageRecord. It reads an image-attributes id, a source unit and a
 * float source rectangle, then a second rectangle whose encoding follows the compressed flag.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.metafile.DrawImageRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.segments.OutlineFactory;
import com.belvovio.signature.internal.c.a.s.i.segments.SelectionFactory;
import com.belvovio.signature.internal.c.a.s.i.brush.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.brush.ShortRectangle;

public class ObjectEquality extends OperatorHandler {
    /**
     * Processes specified metafile record by data contained in stream.
     *
     * @param record         Record to process; its first element is replaced by the parsed record.
     * @param recordStream   Record data stream.
     */
    @Override
    public boolean process(MetafileRecord[] record, RandomAccessStream recordStream) {
        DrawImageRecord r = new DrawImageRecord(record[0]);
        BinaryReader reader = new BinaryReader(recordStream);
        r.setImageAttributesId(reader.readUInt32());
        r.setSrcUnit(reader.readInt32());
        // The source rectangle is always read as float, whatever the compressed flag says; only
        // the second rectangle varies.
        r.setSrcRect((FloatRectangle) (new OutlineFactory()).read(reader));
        // A compressed record fills shortRectData and leaves rectData unset, and an uncompressed
        // one does the reverse. Code reading this record must therefore test the same flag to know
        // which field holds the rectangle.
        if(r.isCompressed()) r.setShortRectData((ShortRectangle) (new SelectionFactory()).read(reader));
        else r.setRectData((FloatRectangle) (new OutlineFactory()).read(reader));
        record[0] = r;
        return true;
    }
}
