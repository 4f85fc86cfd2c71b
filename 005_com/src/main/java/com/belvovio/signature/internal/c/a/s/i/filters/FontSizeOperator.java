/*
 * Reads one unsigned 32-bit value from the stream and stores it as the stack index of a
 * StrokeWriter wrapped around the first record. The writer then goes back into slot 0.
 * LineWidthOperator and RenderModeOperator follow the same read-and-wrap steps and differ only in
 * the record type they create.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.StrokeWriter;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * Handles the setting of the stack index within a metafile record
 * by reading an unsigned 32-bit value from a random access stream.
 */
public class FontSizeOperator extends OperatorHandler {

    /**
     * Applies the operator to the provided metafile records.
     * This method replaces the first record in the array with a record
     * whose stack index is read from the given stream.
     * 
     * @param records the array of metafile records to be modified
     * @param stream the stream containing the data to be applied
     * @return always true
     */
    @Override
    public boolean apply(MetafileRecord[] records, RandomAccessStream stream) {
        StrokeWriter op = new StrokeWriter(records[0]);
        BinaryReader reader = new BinaryReader(stream);

        // readUInt32 returns a type wider than int, as the int casts on it in ParamSegmentFactory
        // show. Because of this, a stored value above 2147483647 stays positive instead of
        // wrapping to a negative number.
        op.setStackIndex(reader.readUInt32());

        records[0] = op;
        return true;
    }
}
