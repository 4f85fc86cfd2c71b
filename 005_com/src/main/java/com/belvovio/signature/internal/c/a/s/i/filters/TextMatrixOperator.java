/*
 * Reads a point list into a TextMatrixWriter built from the first record. The stream holds a
 * 32-bit flags word, a float tension and a 32-bit count, followed by count points whose encoding
 * is chosen by the writer's relative and compressed checks. The finished writer replaces slot 0 of
 * the caller's array.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.TextMatrixWriter;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * TextMatrixOperator reads data from a binary stream
 * and updates the provided metafile records.
 */
public class TextMatrixOperator extends OperatorHandler {
    
    /**
     * Applies the text matrix operation to the provided metafile records using the given stream.
     * 
     * @param records The metafile records to update.
     * @param stream The stream to read data from.
     * @return Always returns true.
     */
    @Override
    public boolean apply(MetafileRecord[] records, RandomAccessStream stream) {
        TextMatrixWriter op = new TextMatrixWriter(records[0]);
        BinaryReader reader = new BinaryReader(stream);

        // These three header fields sit in the stream ahead of the points, so they must be read in
        // this order. The count read here also sizes the point read below.
        op.setFlags(reader.readInt32());
        op.setTension(reader.readSingle());
        op.setCount(reader.readInt32());

        // The relative check comes first, so a record that reports both relative and compressed
        // takes the relative branch. Absolute operands are read only when neither check holds.
        if (op.isRelative()) {
            op.setPointData(OperandFactory.createRelativeOperands(op.getCount(), reader));
        } else if (op.isCompressed()) {
            op.setPointData(OperandFactory.createOperands(op.getCount(), reader));
        } else {
            op.setPointData(OperandFactory.createAbsoluteOperands(op.getCount(), reader));
        }

        records[0] = op;
        return true;
    }
}
