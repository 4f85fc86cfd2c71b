/*
 * Reads a color with RectangleReader and stores it in a ColorRecord derived from the first record.
 * That record then replaces slot 0 of the caller's array, and nothing else is read from the
 * stream.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.c.a.s.i.brush.ArgbColor;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.c.a.s.i.segments.RectangleReader;
import com.belvovio.signature.internal.c.a.s.i.metafile.ColorRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * XObjectOperator reads color information from the stream and updates
 * the provided metafile records.
 */
public class XObjectOperator extends OperatorHandler {

    /**
     * Applies the operator to the provided metafile records based on data read from the input stream.
     * 
     * @param records the metafile records to be updated
     * @param stream the stream from which data is read
     * @return always true
     */
    @Override
    public boolean apply(MetafileRecord[] records, RandomAccessStream stream) {
        ColorRecord op = new ColorRecord(records[0]);
        BinaryReader reader = new BinaryReader(stream);

        // The parse result is cast to ArgbColor, so RectangleReader must return that type here;
        // any other element type throws ClassCastException at this line.
        op.setColor((ArgbColor)new RectangleReader().parse(reader));

        records[0] = op;
        return true;
    }
}
