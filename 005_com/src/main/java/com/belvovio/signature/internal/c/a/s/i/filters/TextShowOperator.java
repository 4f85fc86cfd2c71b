/*
 * Reads a rectangle list into a RectListRecord made from the first record. The stream holds a
 * 32-bit flags value and an unsigned 32-bit count, followed by count rectangles. The populated
 * record replaces slot 0.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.RectListRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * TextShowOperator reads rectangle list data from a stream
 * into a rectangle list record.
 */
public class TextShowOperator extends OperatorHandler {

    /**
     * Applies the operator by reading data from the provided stream
     * and updating the rectangle list record accordingly.
     * 
     * @param records the list of metafile records
     * @param stream the input stream containing the data to be read
     * @return always true
     */
    @Override
    public boolean apply(MetafileRecord[] records, RandomAccessStream stream) {
        RectListRecord op = new RectListRecord(records[0]);
        BinaryReader reader = new BinaryReader(stream);

        // Flags and count precede the rectangles in the stream, and the count must be stored
        // before the branch below, which reads it back through getCount.
        op.setFlags(reader.readInt32());
        op.setCount(reader.readUInt32());

        // When isRelative is true the wide operand factory is used, otherwise the narrow one. Both
        // receive the same count, so a count of 3 reads three rectangles either way; only the
        // encoding differs.
        if (op.isRelative()) {
            op.setRects(OperandFactory.createWideOperands(op.getCount(), reader));
        } else {
            op.setRects(OperandFactory.createNarrowOperands(op.getCount(), reader));
        }

        records[0] = op;
        return true;
    }
}
