/*
 * Parses a TransformMatrix from the stream with DefaultStateFactory and stores it in a
 * MatrixRecord built from the first record. DefaultStateFactory reads six floats in the order M11,
 * M12, M21, M22, Dx, Dy. The populated record then replaces slot 0 of the caller's array.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.c.a.s.i.brush.TransformMatrix;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.c.a.s.i.segments.DefaultStateFactory;
import com.belvovio.signature.internal.c.a.s.i.metafile.MatrixRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * ColorSetOperator reads matrix data from a binary stream
 * and updates the matrix record accordingly.
 */
public class ColorSetOperator extends OperatorHandler {

    /**
     * Reads a matrix from the provided stream and updates the matrix record.
     * 
     * @param records The metafile records to modify.
     * @param stream  The stream containing the matrix data.
     * @return Always returns true to indicate the operation was completed.
     */
    @Override
    public boolean apply(MetafileRecord[] records, RandomAccessStream stream) {
        MatrixRecord op = new MatrixRecord(records[0]);
        BinaryReader reader = new BinaryReader(stream);
        // DefaultStateFactory.parse always returns a TransformMatrix, as its code shows, so this
        // cast cannot fail. The factory keeps no state, so creating a new one on each call changes
        // nothing.
        op.setMatrix((TransformMatrix) new DefaultStateFactory().parse(reader));
        records[0] = op;
        return true;
    }
}
