/*
 * Parses the body of a metafile record into a Decimal. The fields are read in a fixed order: an
 * image-attributes id, a source unit, a float source rectangle, a point count and then that many
 * points. The Decimal then replaces the caller's record in slot 0.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.metafile.Decimal;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.segments.OutlineFactory;
import com.belvovio.signature.internal.c.a.s.i.brush.FloatRectangle;

public class ArrayHelper extends OperatorHandler {
    /**
     * Processes specified metafile record by data contained in stream.
     *
     * @param record         Record to process; its first element is replaced by the parsed record.
     * @param recordStream   Record data stream.
     */
    @Override
    public boolean process(MetafileRecord[] record, RandomAccessStream recordStream) {
        Decimal r = new Decimal(record[0]);
        BinaryReader reader = new BinaryReader(recordStream);
        r.setImageAttributesId(reader.readUInt32());
        r.setSrcUnit(reader.readInt32());
        r.setSrcRect((FloatRectangle) (new OutlineFactory()).read(reader));
        r.setCount(reader.readUInt32());
        // The relative flag is tested first, so when isRelative is true the compressed flag is
        // never consulted. Otherwise compressed points are read, and failing both, full float
        // points. Each of the three readers consumes getCount() entries.
        if(r.isRelative()) r.setPoints(OperandFactory.readRelativePoints(r.getCount(), reader));
        else if(r.isCompressed()) r.setPoints(OperandFactory.readCompressedPoints(r.getCount(), reader));
        else r.setPoints(OperandFactory.readFloatPoints(r.getCount(), reader));
        // The result reaches the caller only through the array slot, because the method always
        // returns true.
        record[0] = r;
        return true;
    }
}
