/*
 * Moves the stream past the first record's data without parsing it and leaves the records array
 * untouched. A record whose payload is not needed still leaves the stream aligned for the record
 * that follows.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * StreamSkipOperator skips a specified number of bytes in a random access stream.
 */
public final class StreamSkipOperator extends OperatorHandler {

    /**
     * Skips the specified number of bytes based on the metafile record's data size.
     * @param records The metafile records containing the data size.
     * @param stream The random access stream to skip bytes in.
     * @return Always returns true, indicating success.
     */
    @Override
    public boolean apply(MetafileRecord[] records, RandomAccessStream stream) {
        // Origin 1 seeks relative to the current position, the same way ArrayDataFactory skips row
        // padding. For example, with a data size of 12 the position goes from p to p + 12.
        stream.seek(records[0].getDataSize(), 1);
        return true;
    }
}
