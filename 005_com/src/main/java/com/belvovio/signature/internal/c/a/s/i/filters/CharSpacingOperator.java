/*
 * Replaces the first record of the array with a TextWriter built from it, setting its angle from
 * one single-precision float read at the stream's current position. The array works as an in-out
 * slot: the caller reads slot 0 back after apply returns.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.TextWriter;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * Reads an angle value from the stream into a metafile record.
 */
public class CharSpacingOperator extends OperatorHandler {

    /**
     * Reads the angle from the stream into the first metafile record.
     * 
     * @param records The metafile records to modify.
     * @param stream The stream containing the data needed for the operation.
     * @return always true
     */
    @Override
    public boolean apply(MetafileRecord[] records, RandomAccessStream stream) {
        // The new record is built from the existing slot 0, so an empty records array throws
        // ArrayIndexOutOfBoundsException here, before the stream is touched.
        TextWriter op = new TextWriter(records[0]);
        BinaryReader reader = new BinaryReader(stream);
        op.setAngle(reader.readSingle());
        records[0] = op;
        return true;
    }
}
