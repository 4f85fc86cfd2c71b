/*
 * Parses an arc record into an ArcRecord2. It reads the start and sweep angles as floats, then a
 * bounding rectangle whose encoding depends on the record's compressed flag.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.metafile.ArcRecord2;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.segments.OutlineFactory;
import com.belvovio.signature.internal.c.a.s.i.segments.SelectionFactory;
import com.belvovio.signature.internal.c.a.s.i.brush.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.structures.RectangleBase;
import com.belvovio.signature.internal.c.a.s.i.brush.ShortRectangle;

public class Log extends OperatorHandler {
    /**
     * Processes specified metafile record by data contained in stream.
     *
     * @param record         Record to process; its first element is replaced by the parsed record.
     * @param recordStream   Record data stream.
     */
    @Override
    public boolean process(MetafileRecord[] record, RandomAccessStream recordStream) {
        ArcRecord2 arc = new ArcRecord2(record[0]);
        BinaryReader reader = new BinaryReader(recordStream);
        arc.setStartAngle(reader.readSingle());
        arc.setSweepAngle(reader.readSingle());
        // Declared as RectangleBase so that either rectangle type can be stored. The casts below
        // only narrow what each factory returns.
        RectangleBase rectangle;
        // When isCompressed is true, SelectionFactory reads a ShortRectangle; otherwise
        // OutlineFactory reads a FloatRectangle. The flag is taken from the record built from
        // record[0], not from the stream, so it is fixed before any bytes are read.
        if(arc.isCompressed()) rectangle = (ShortRectangle) (new SelectionFactory()).read(reader);
        else rectangle = (FloatRectangle) (new OutlineFactory()).read(reader);
        arc.setRectangle(rectangle);
        record[0] = arc;
        return true;
    }
}
