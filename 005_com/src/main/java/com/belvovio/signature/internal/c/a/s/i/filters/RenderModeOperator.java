/*
 * Reads an unsigned 32-bit value from the stream and sets it as the stack index of a
 * StackIndexedRecord built from the first record. The result replaces that record in the caller's
 * array, and the call always reports success.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.StackIndexedRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * Operator that reads a stack index from the stream into a metafile record.
 * 
 * @see StackIndexedRecord
 */
public class RenderModeOperator extends OperatorHandler {

    /**
     * Reads an unsigned 32-bit stack index from the stream
     * and stores it in the first metafile record.
     * 
     * @param records the list of metafile records to apply the operator to
     * @param stream the stream containing data to be read
     * @return always true
     */
    @Override
    public boolean apply(MetafileRecord[] records, RandomAccessStream stream) {
        // StackIndexedRecord is a different type from the StackIndexRecord that LineWidthOperator
        // creates, even though both take the same single value. Keep them distinct when changing
        // either operator.
        StackIndexedRecord op = new StackIndexedRecord(records[0]);
        BinaryReader reader = new BinaryReader(stream);

        op.setStackIndex(reader.readUInt32());

        records[0] = op;
        return true;

    }
}
