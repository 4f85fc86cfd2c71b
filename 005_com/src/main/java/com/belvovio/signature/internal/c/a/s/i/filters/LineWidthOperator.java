/*
 * Reads an unsigned 32-bit stack index from the stream into a StackIndexRecord made from the first
 * record, then puts that record back into slot 0 of the array.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.StackIndexRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * Handles the operation of reading a stack index from a binary stream
 * and storing it in a `StackIndexRecord` object.
 */
public class LineWidthOperator extends OperatorHandler {

    /**
     * Applies the operator to the provided metafile record by reading
     * the stack index from the given data stream and storing it in a `StackIndexRecord`.
     * 
     * @param records the metafile records to be modified
     * @param stream the data stream containing the stack index
     * @return always true
     */
    @Override
    public boolean apply(MetafileRecord[] records, RandomAccessStream stream) {
        StackIndexRecord op = new StackIndexRecord(records[0]);
        BinaryReader reader = new BinaryReader(stream);
        // The value is read from the stream's current position. The caller must therefore have the
        // stream at the start of this record's data before calling apply.
        op.setStackIndex(reader.readUInt32());
        records[0] = op;
        return true;
    }
}
